package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.UserInfo;

import com.bangcle.andJni.JniLib1563348746;

/**
 * Adapts an untyped ApiCallback result to UserInfo. Callers must deliver UserInfo or null,
 * otherwise the cast throws.
 */
final class ApiBridge$1 implements ApiCallback {

    final ApiCallback callback;

    /**
     * Holds the caller's callback for the native handlers.
     */
    ApiBridge$1(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object param) {
        onUserInfoResult((UserInfo) param);
    }

    public void onUserInfoResult(UserInfo param) {
        JniLib1563348746.cV(new Object[]{this, param, 617});
    }

    /**
     * Errors pass through with their code and message unchanged before any handling.
     */
    @Override
    public void onError(int code, String message) {
        JniLib1563348746.cV(new Object[]{this, code, message, 618});
    }
}
