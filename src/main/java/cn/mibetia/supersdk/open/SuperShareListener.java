package cn.mibetia.supersdk.open;

/**
 * Receives the result of a share.
 */
public interface SuperShareListener {
    /**
     * Success carries no data; only a failure carries a message.
     */
    void onSuccess();

    void onFail(String errorMsg);
}
