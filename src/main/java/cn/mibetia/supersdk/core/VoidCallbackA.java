package cn.mibetia.supersdk.core;

import android.app.Activity;

import cn.mibetia.supersdk.open.SimpleCallback;


/**
 * SimpleCallback bound to an Activity. It expects a null payload, as VoidCallbackWithFlag does.
 */
class VoidCallbackA implements SimpleCallback {
    final SdkCore core;
    final Activity activity;

    VoidCallbackA(SdkCore core, Activity activity) {
        this.core = core;
        this.activity = activity;
    }

    @Override
    public void callback(Object data) {
        this.onVoidResultA((Void) data);
    }

    public void onVoidResultA(Void result) {
        SdkCore.callHandleSwitchAccount(this.core, this.activity);
    }
}
