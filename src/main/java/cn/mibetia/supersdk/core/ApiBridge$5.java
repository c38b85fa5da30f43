package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.AccountInfo;

import com.bangcle.andJni.JniLib1563348746;

/**
 * Adapts the result to AccountInfo. Anything else passed to onSuccess throws ClassCastException.
 */
final class ApiBridge$5 implements ApiCallback {

    final ApiCallback callback;

    ApiBridge$5(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object param) {
        onRoleInfoResult((AccountInfo) param);
    }

    public void onRoleInfoResult(AccountInfo param) {
        JniLib1563348746.cV(new Object[]{this, param, 625});
    }

    /**
     * Error code and message go to the handler as given.
     */
    @Override
    public void onError(int code, String message) {
        JniLib1563348746.cV(new Object[]{this, code, message, 626});
    }
}
