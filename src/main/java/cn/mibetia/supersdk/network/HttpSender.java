package cn.mibetia.supersdk.network;

import android.content.Context;

import com.bangcle.andJni.JniLib1563348746;

import java.util.Map;

/**
 * HTTP后台发送器
 * 用于异步发送网络请求
 */
public class HttpSender {

    /**
     * 异步发送HTTP请求
     */
    public void sendAsync(Context context, String url, Map<String, String> params,
                          String method, byte[] data, HttpCallback callback,
                          String charset, boolean retry) {
        JniLib1563348746.cV(new Object[]{this, context, url, params, method, data, callback, charset,
                retry, 200});
    }

    /**
     * 异步发送HTTP请求（带额外参数）
     */
    public void sendAsyncWithCallback(Context context, String url, Map<String, String> params,
                                      String method, byte[] data, String requestId,
                                      HttpCallback callback, Object extra,
                                      String charset, boolean retry) {
        JniLib1563348746.cV(new Object[]{this, context, url, params, method, data, requestId,
                callback, extra, charset, retry, 201});
    }
}
