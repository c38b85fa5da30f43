/*
 * Forwards a role query's answer: onSuccess casts the value to AccountInfo and hands it on, and
 * onError passes the code and message unchanged to the wrapped callback.
 */
package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.AccountInfo;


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
        callback.onSuccess(param);
    }

    @Override
    public void onError(int code, String message) {
        callback.onError(code, message);
    }
}
