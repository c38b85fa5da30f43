package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.InitData;

import com.bangcle.andJni.JniLib1563348746;

/**
 * Casts the result to InitData. Any other type throws.
 */
final class InitBridge$2 implements ApiCallback {

    final ApiCallback callback;

    InitBridge$2(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object param) {
        onInitResult((InitData) param);
    }

    public void onInitResult(InitData param) {
        JniLib1563348746.cV(new Object[]{this, param, 752});
    }

    /**
     * Error code and message go to the handler as given.
     */
    @Override
    public void onError(int code, String message) {
        JniLib1563348746.cV(new Object[]{this, code, message, 753});
    }
}
