package cn.mibetia.supersdk.core;

import android.app.Activity;

import cn.mibetia.supersdk.open.SimpleCallback;


/**
 * SimpleCallback bound to an Activity. It expects a null payload, as ExitDialogCallback does.
 */
class SwitchAccountCallback implements SimpleCallback {
    final SdkCore core;
    /**
     * The Activity is held for as long as this callback lives.
     */
    final Activity activity;

    SwitchAccountCallback(SdkCore core, Activity activity) {
        this.core = core;
        this.activity = activity;
    }

    @Override
    public void callback(Object data) {
        // The cast accepts only null; a non-null payload throws ClassCastException.
        this.onSwitchAccount((Void) data);
    }

    public void onSwitchAccount(Void result) {
        SdkCore.callHandleSwitchAccount(this.core, this.activity);
    }
}
