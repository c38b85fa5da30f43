package cn.mibetia.supersdk.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.ActivateData;
import cn.mibetia.supersdk.bean.InitData;
import cn.mibetia.supersdk.data.DataManager;
import cn.mibetia.supersdk.data.SdkConstants.FeatureKeys;
import cn.mibetia.supersdk.status.ResultCodes;
import cn.mibetia.supersdk.ui.view.SDKDialog;
import cn.mibetia.supersdk.util.ResourceUtil;

/**
 * The answers to handleInit's requests: onSuccess gets the activation's ActivateData, then the
 * InitData, and onError receives a code and a message.
 */
class UserInfoCallback implements ApiCallback, Runnable {
    final SdkCore core;
    final Activity activity;
    // Where the server's part failed: its code and message, for run() on the main thread
    private boolean failed;
    private int code;
    private String message;

    UserInfoCallback(SdkCore core, Activity activity) {
        this.core = core;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        // The activation's answer (InitBridge.loadConfig): the init request follows, answered here too.
        if (data instanceof ActivateData) {
            InitBridge.initSdk(activity, DataManager.getInstance().isFirstLaunch(activity), this);
            return;
        }
        // A payload of any other type throws ClassCastException here, and null passes through the
        // cast.
        this.onUserInfoSuccess((InitData) data);
    }

    public void onUserInfoSuccess(InitData data) {
        // InitBridge has kept the InitData: the channel's init follows on the main thread (run).
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void onError(int code, String msg) {
        this.failed = true;
        this.code = code;
        this.message = SdkCore.callFormatMessage(core, activity, code, msg);
        new Handler(Looper.getMainLooper()).post(this);
    }

    /**
     * On the main thread: the channel's init, or the failure: to the game, or first to the failure
     * dialog where the game's settings ask for it (retry or exit where the server can't be reached).
     */
    @Override
    public void run() {
        if (!failed) {
            core.getChannel().init(activity, core.initInfo, new InnerInitListener(core));
        } else if (!DataManager.getInstance().getGlobalData(activity).getMetaData().getBoolean(FeatureKeys.FLAG_SHOW_INIT_FAIL)) {
            SdkCore.callNotifyInitFail(core, message);
        } else if (code == ResultCodes.NETWORK_ERR) {
            SDKDialog.showAlert(activity, message, ResourceUtil.getString(activity, "super_retry"), new ClickListenerOne(core, activity),
                    ResourceUtil.getString(activity, "super_exit"), new ClickListenerTwo(core, activity));
        } else {
            SDKDialog.showAlert(activity, message, ResourceUtil.getString(activity, "super_close"), new ErrorClickListener(core, message));
        }
    }
}
