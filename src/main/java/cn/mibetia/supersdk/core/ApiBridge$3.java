/*
 * Forwards the bind answer to the wrapped callback: onSuccess casts the value to UserInfo before
 * passing it on, while the error code and message go through as received.
 */
package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.UserInfo;


/**
 * Same shape as ApiBridge$1, for bindUserInfo.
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
        callback.onSuccess(param);
    }

    @Override
    public void onError(int code, String message) {
        callback.onError(code, message);
    }
}
