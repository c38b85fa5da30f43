package cn.mibetia.supersdk.core;

import android.app.Activity;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.CollectResult;
import cn.mibetia.supersdk.open.CollectInfo;

import com.bangcle.andJni.JniLib1563348746;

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
        JniLib1563348746.cV(new Object[]{this, collectResult, 662});
    }

    @Override
    public void onError(int code, String msg) {
        JniLib1563348746.cV(new Object[]{this, code, msg, 663});
    }
}
