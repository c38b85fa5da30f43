package cn.mibetia.supersdk.network;

import android.content.Context;

import cn.mibetia.supersdk.status.ResultCodes;
import cn.mibetia.supersdk.util.LogUtil;

import java.util.Map;

/**
 * 异步请求线程
 */

 class HttpSender$1 extends Thread{
    final HttpSender outer;
    final Context context;
    final String url;
    final String method;
    final Map headers;
    final String tag;
    final byte[] body;
    final String charset;
    final boolean flag;
    final HttpCallback callback;
    final Object extra;
    HttpSender$1(HttpSender outer, Context context, String url, String method, Map headers, String tag, byte[] body, String charset, boolean flag, HttpCallback callback, Object extra) {
        this.outer = outer;
        this.context = context;
        this.url = url;
        this.method = method;
        this.tag = tag;
        this.body = body;
        this.charset = charset;
        this.callback = callback;
        this.extra = extra;
        this.flag = flag;
        this.headers = headers;
    }

    @Override
    public void run() {
        String response;
        try {
            response = HttpRequest.openUrl(context, url, method, headers, null, body, charset, flag, outer.timeout);
        } catch (Exception e) {
            LogUtil.w("HttpSender", "request " + tag + " failed: " + url, e);
            if (callback != null) {
                callback.onError(ResultCodes.NETWORK_ERR, ResultCodes.getErrorMessage(context, ResultCodes.NETWORK_ERR), extra);
            }
            return;
        }
        if (callback != null) {
            callback.onResponse(response, extra);
        }
    }
}
