/*
 * Runs SdkCore's setFlag with the activity and the flag given at construction. SdkCore.exit builds
 * it with true and calls callback(null) at once, which shows the exit dialog.
 */
package cn.mibetia.supersdk.core;

import android.app.Activity;

import cn.mibetia.supersdk.open.SimpleCallback;


class ExitDialogCallback implements SimpleCallback {
    final SdkCore core;
    final boolean flag;
    final Activity activity;

    ExitDialogCallback(SdkCore core, boolean flag, Activity activity) {
        this.core = core;
        this.flag = flag;
        this.activity = activity;
    }

    @Override
    public void callback(Object data) {
        this.onVoidResult((Void) data);
    }

    public void onVoidResult(Void result) {
        SdkCore.callSetFlag(this.core, this.activity, this.flag);
    }
}
