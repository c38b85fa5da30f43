package cn.mibetia.supersdk.open;

/**
 * One-shot result of an asynchronous step.
 */
public interface SimpleCallback {
    /**
     * What data holds depends on the step that answers; cast to match.
     */
    void callback(Object data);
}
