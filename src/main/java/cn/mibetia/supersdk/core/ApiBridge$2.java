/*
 * Relays a payload-free answer to the wrapped callback: success is cast to Void, so only null gets
 * through the cast, and error code and message pass unchanged.
 */
package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.api.ApiCallback;


final class ApiBridge$2 implements ApiCallback {

    final ApiCallback callback;

    ApiBridge$2(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object param) {
        onVoidResult((Void) param);
    }

    public void onVoidResult(Void param) {
        callback.onSuccess(param);
    }

    @Override
    public void onError(int code, String message) {
        callback.onError(code, message);
    }
}
