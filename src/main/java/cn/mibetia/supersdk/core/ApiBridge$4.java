/*
 * Passes the event report's outcome to the caller's callback; the success value is cast to Void,
 * so only null passes, and errors are forwarded untouched.
 */
package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.api.ApiCallback;


/**
 * Void adapter like ApiBridge$2, for logEvent.
 */
final class ApiBridge$4 implements ApiCallback {

    final ApiCallback callback;

    ApiBridge$4(ApiCallback callback) {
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
