package cn.mibetia.supersdk.open;

/**
 * Receives the result of a pay.
 */
public interface SuperPayListener {
    /**
     * Takes no arguments, so no order or amount comes back here.
     */
    void onComplete();

    void onCancel();

    void onFail(String errorMsg);
}
