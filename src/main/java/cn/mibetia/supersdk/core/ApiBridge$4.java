package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.api.ApiCallback;

import com.bangcle.andJni.JniLib1563348746;

/**
 * Void adapter like ApiBridge$2, routed to its own selector.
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
        JniLib1563348746.cV(new Object[]{this, param, 623});
    }

    /**
     * Error code and message go to the handler as given.
     */
    @Override
    public void onError(int code, String message) {
        JniLib1563348746.cV(new Object[]{this, code, message, 624});
    }
}
