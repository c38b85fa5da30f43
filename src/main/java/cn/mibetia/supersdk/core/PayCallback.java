package cn.mibetia.supersdk.core;

import android.app.Activity;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.PayResult;
import cn.mibetia.supersdk.open.PayInfo;
import cn.mibetia.supersdk.ui.view.SDKDialog;
import cn.mibetia.supersdk.util.ResourceUtil;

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
        // The server's order is kept, then the channel pays it.
        NativePayManager.saveOrder(activity, payResult.getOrderId());
        core.getChannel().pay(activity, info, new PayListenerImpl(this));
    }

    @Override
    public void onError(int code, final String msg) {
        // No order: the pay error dialog, whose button hands the failure to the game.
        SDKDialog.showAlert(activity, msg, ResourceUtil.getString(activity, "super_close"),
                new PayErrorClickListener(this, code, msg));
    }

}
