package cn.mibetia.supersdk.network;

/**
 * Receives the answer of an asynchronous request, or its error, on the sender's thread.
 */
public interface HttpCallback {

    /**
     * Both methods carry extra, so a receiver gets it on failure as well as on success.
     */
    void onResponse(String response, Object extra);

    void onError(int errorCode, String message, Object extra);
}
