/*
 * Narrows ApiCallback results for the user info request: onSuccess casts the value to UserInfo and
 * hands it to the wrapped callback, and errors go on unchanged; a value of another type fails at
 * the cast.
 */
package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.UserInfo;


final class ApiBridge$1 implements ApiCallback {

    final ApiCallback callback;

    /**
     * Holds the caller's callback, to which the results are handed on.
     */
    ApiBridge$1(ApiCallback callback) {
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
