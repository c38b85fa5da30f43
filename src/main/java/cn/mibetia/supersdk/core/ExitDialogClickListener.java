package cn.mibetia.supersdk.core;

import android.app.Activity;
import android.content.DialogInterface;


/**
 * Dialog button handler that keeps the Activity the exit dialog was shown for.
 */
class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final SdkCore core;
    final Activity activity;

    ExitDialogClickListener(SdkCore core, Activity activity) {
        this.core = core;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Confirm of the SDK's exit dialog: the channel's exit, the state reset, then the activity ends.
        dialog.dismiss();
        SdkCore.callHandleExit(this.core, this.activity);
        SdkCore.callForceExit(this.core, this.activity);
    }
}
