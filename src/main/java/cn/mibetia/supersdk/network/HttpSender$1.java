/*
 * Worker thread that runs one HttpRequest.openUrl call away from the caller's thread and reports
 * to an HttpCallback on this worker thread. run sends no string body, uses the sender's timeout as
 * it stands when run begins, and then calls onResponse with the text or, for any exception,
 * onError with NETWORK_ERR; extra is handed back unchanged either way.
 */
package cn.mibetia.supersdk.network;

import android.content.Context;

import cn.mibetia.supersdk.status.ResultCodes;
import cn.mibetia.supersdk.util.LogUtil;

import java.util.Map;

/**
 * 异步请求线程
 */

 class HttpSender$1 extends Thread{
    /**
     * Kept so that the timeout is read when run starts rather than when the thread is built.
     */
    final HttpSender outer;
    final Context context;
    final String url;
    final String method;
    final Map<String, String> params;
    /**
     * Appears only in the failure log.
     */
    final String tag;
    final byte[] body;
    final String charset;
    final boolean retry;
    final HttpCallback callback;
    final Object extra;
    HttpSender$1(HttpSender outer, Context context, String url, String method, Map<String, String> params, String tag, byte[] body, String charset, boolean retry, HttpCallback callback, Object extra) {
        this.outer = outer;
        this.context = context;
        this.url = url;
        this.method = method;
        this.tag = tag;
        this.body = body;
        this.charset = charset;
        this.callback = callback;
        this.extra = extra;
        this.retry = retry;
        this.params = params;
    }

    @Override
    public void run() {
        String response;
        try {
            response = HttpRequest.openUrl(context, url, method, params, null, body, charset, retry, outer.timeout);
        } catch (Exception e) {
            LogUtil.w("HttpSender", "request " + tag + " failed: " + url, e);
            if (callback != null) {
                callback.onError(ResultCodes.NETWORK_ERR, ResultCodes.getErrorMessage(context, ResultCodes.NETWORK_ERR), extra);
            }
            return;
        }
        if (callback != null) {
            // Called on this worker thread, not on the thread that started the request.
            callback.onResponse(response, extra);
        }
    }
}
