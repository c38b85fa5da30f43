/*
 * Adapts the activation answer to ActivateData and stores its linkId with the activation flag
 * before the caller sees it, so InitBridge.loadConfig answers later calls without a request;
 * errors pass through and store nothing.
 */
package cn.mibetia.supersdk.core;

import android.content.Context;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.ActivateData;
import cn.mibetia.supersdk.data.SdkConstants.PrefKeys;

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
     * Keeps the linkId (sent by the init request) and the activation flag, then hands the answer on.
     */
    public void onConfigResult(ActivateData param) {
        // apply updates the in-memory preferences at once and writes to disk later, so the values
        // are readable when callback runs.
        SdkCore.getInstance().getContext().getSharedPreferences(PrefKeys.PREF_CORE_DATA, Context.MODE_PRIVATE).edit()
                .putString(PrefKeys.PREF_LINK_ID, param.getLinkId()).putBoolean(PrefKeys.PREF_ACTIVATION, true).apply();
        callback.onSuccess(param);
    }

    @Override
    public void onError(int code, String message) {
        callback.onError(code, message);
    }
}
