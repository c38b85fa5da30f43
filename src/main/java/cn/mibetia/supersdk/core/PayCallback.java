package cn.mibetia.supersdk.core;

import android.app.Activity;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.PayResult;
import cn.mibetia.supersdk.open.PayInfo;

import com.bangcle.andJni.JniLib1563348746;

/**
 * Holds the PayInfo and Activity of one pay request, so each request gets its own callback.
 */
class PayCallback implements ApiCallback {
    final SdkCore core;
    final PayInfo info;
    final Activity activity;

    PayCallback(SdkCore core, PayInfo info, Activity activity) {
        this.core = core;
        this.info = info;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        // Expects a PayResult. A payload of any other type throws ClassCastException.
        this.onPayData((PayResult) data);
    }

    public void onPayData(PayResult payResult) {
        JniLib1563348746.cV(new Object[]{this, payResult, 660});
    }

    @Override
    public void onError(int code, final String msg) {
        JniLib1563348746.cV(new Object[]{this, code, msg, 661});
    }

}
