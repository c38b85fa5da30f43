package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.InitData;

import com.bangcle.andJni.JniLib1563348746;

/**
 * Same InitData adapter as InitBridge$2, but routed to its own selector.
 */
final class InitBridge$3 implements ApiCallback {

    final ApiCallback callback;

    InitBridge$3(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object param) {
        onInitResult((InitData) param);
    }

    public void onInitResult(InitData param) {
        JniLib1563348746.cV(new Object[]{this, param, 754});
    }

    /**
     * Error code and message go to the handler as given.
     */
    @Override
    public void onError(int code, String message) {
        JniLib1563348746.cV(new Object[]{this, code, message, 755});
    }
}
