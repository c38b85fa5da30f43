/*
 * Starts each request on a new HttpSender$1 thread and returns at once; the callback hears the
 * result on that thread. The timeout set here is read by each of this sender's threads when it
 * starts.
 */
package cn.mibetia.supersdk.network;

import android.content.Context;


import java.util.Map;

/**
 * HTTP后台发送器
 * 用于异步发送网络请求
 */
public class HttpSender {

    /** Connect and read timeout in ms of the requests sent; 0: the connection's own */
    int timeout;

    public void setTimeout(int timeout) {
        // Affects requests whose threads have not yet begun running.
        this.timeout = timeout;
    }

    /**
     * 异步发送HTTP请求
     */
    public void sendAsync(Context context, String url, Map<String, String> params,
                          String method, byte[] data, HttpCallback callback,
                          String charset, boolean retry) {
        // No request id or extra is passed, so the log shows a null tag and the callback gets null
        // extra.
        sendAsyncWithCallback(context, url, params, method, data, null, callback, null, charset, retry);
    }

    /**
     * 异步发送HTTP请求（带额外参数）
     */
    public void sendAsyncWithCallback(Context context, String url, Map<String, String> params,
                                      String method, byte[] data, String requestId,
                                      HttpCallback callback, Object extra,
                                      String charset, boolean retry) {
        // A new thread for each call, with no pooling and no limit on how many requests run at
        // once.
        new HttpSender$1(this, context, url, method, params, requestId, data, charset, retry, callback, extra).start();
    }
}
