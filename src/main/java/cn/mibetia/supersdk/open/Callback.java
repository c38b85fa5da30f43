package cn.mibetia.supersdk.open;

/**
 * Result of a commonApi6 call made to the channel.
 */
public interface Callback {
    void onSuccess(Object data);

    /**
     * Failure carries only a message, with no numeric code.
     */
    void onFail(String message);
}
