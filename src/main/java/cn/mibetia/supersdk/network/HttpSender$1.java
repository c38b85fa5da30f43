package cn.mibetia.supersdk.network;

import android.content.Context;

import com.bangcle.andJni.JniLib1563348746;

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
        JniLib1563348746.cV(new Object[]{this, 199});
    }
}
