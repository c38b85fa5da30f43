package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.UserInfo;

import com.bangcle.andJni.JniLib1563348746;

/**
 * Same shape as ApiBridge$1, but routes to a different native selector.
 */
final class ApiBridge$3 implements ApiCallback {

    final ApiCallback callback;

    ApiBridge$3(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object param) {
        onUserInfoResult((UserInfo) param);
    }

    public void onUserInfoResult(UserInfo param) {
        JniLib1563348746.cV(new Object[]{this, param, 621});
    }

    /**
     * Error code and message go to the handler as given.
     */
    @Override
    public void onError(int code, String message) {
        JniLib1563348746.cV(new Object[]{this, code, message, 622});
    }
}
