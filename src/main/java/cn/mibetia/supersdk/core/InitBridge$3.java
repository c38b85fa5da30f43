/*
 * Handles the answer to the init request resent to the backup address: success is cast to
 * InitData, set on the global data, saved, then handed on; an error goes on unchanged, so no
 * further address is tried.
 */
package cn.mibetia.supersdk.core;

import android.content.Context;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.InitData;
import cn.mibetia.supersdk.data.DataManager;

/**
 * Same InitData adapter as InitBridge$2, for the request sent again to the backup address.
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
        Context context = SdkCore.getInstance().getContext();
        DataManager.getInstance().getGlobalData(context).setInitData(param);
        // Stored before the callback, so code it starts finds the data.
        DataManager.getInstance().saveInitData(context);
        callback.onSuccess(param);
    }

    @Override
    public void onError(int code, String message) {
        callback.onError(code, message);
    }
}
