package cn.mibetia.supersdk.core;

import android.app.Activity;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.CollectResult;
import cn.mibetia.supersdk.open.CollectInfo;
import cn.mibetia.supersdk.util.LogUtil;

/**
 * Holds the CollectInfo and Activity of one data-collection request.
 */
class CollectCallback implements ApiCallback {
    final SdkCore core;
    final CollectInfo info;
    final Activity activity;

    CollectCallback(SdkCore core, CollectInfo info, Activity activity) {
        this.core = core;
        this.info = info;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        // Expects a CollectResult. A payload of any other type throws ClassCastException.
        this.onCollectData((CollectResult) data);
    }

    public void onCollectData(CollectResult collectResult) {
        // The server's extra is kept for the channel, which then gets the role info.
        SdkCore.setPendingData(core, collectResult.getExtra());
        SdkCore.callCollect(core, activity, info);
    }

    @Override
    public void onError(int code, String msg) {
        // The channel gets the role info even where the server did not take it.
        LogUtil.w(SdkCore.getTag(), "collectData: server error " + code + ": " + msg);
        SdkCore.callCollect(core, activity, info);
    }
}
