package cn.mibetia.supersdk.core;

import android.content.Context;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.InitData;
import cn.mibetia.supersdk.data.DataManager;
import cn.mibetia.supersdk.data.SdkConstants.ServerUrls;
import cn.mibetia.supersdk.status.ResultCodes;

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
        // The server's InitData is kept for this run and the next launches, then handed on.
        Context context = SdkCore.getInstance().getContext();
        DataManager.getInstance().getGlobalData(context).setInitData(param);
        DataManager.getInstance().saveInitData(context);
        callback.onSuccess(param);
    }

    /**
     * Error code and message go on as given, except a network error: then the same request goes
     * once more to the backup address, answered through InitBridge$3.
     */
    @Override
    public void onError(int code, String message) {
        if (code == ResultCodes.NETWORK_ERR) {
            Context context = SdkCore.getInstance().getContext();
            InitBridge.requestInit(context, ServerUrls.PAY_CENTER_INIT_URL_BACKUP,
                    DataManager.getInstance().isFirstLaunch(context), new InitBridge$3(callback));
            return;
        }
        callback.onError(code, message);
    }
}
