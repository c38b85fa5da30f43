package cn.mibetia.supersdk.open;

/**
 * Receives the result of init.
 */
public interface SuperInitListener {
    void onSuccess();

    /**
     * Gets either the SDK's own error text or the channel's message unchanged.
     */
    void onFail(String errorMsg);
}
