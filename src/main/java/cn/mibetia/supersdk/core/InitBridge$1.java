package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.ActivateData;

import com.bangcle.andJni.JniLib1563348746;

/**
 * Casts the result to ActivateData. Any other type throws.
 */
final class InitBridge$1 implements ApiCallback {

    final ApiCallback callback;

    InitBridge$1(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object param) {
        onConfigResult((ActivateData) param);
    }

    /**
     * Passes itself to the handler, giving it access to the stored callback.
     */
    public void onConfigResult(ActivateData param) {
        JniLib1563348746.cV(new Object[]{this, param, 750});
    }

    @Override
    public void onError(int code, String message) {
        JniLib1563348746.cV(new Object[]{this, code, message, 751});
    }
}
