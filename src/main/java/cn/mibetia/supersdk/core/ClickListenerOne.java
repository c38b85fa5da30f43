package cn.mibetia.supersdk.core;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Dialog button handler bound to one Activity: the init failure dialog's retry, where
 * ClickListenerTwo is its exit.
 */
class ClickListenerOne implements DialogInterface.OnClickListener {
    final SdkCore core;
    final Activity activity;

    ClickListenerOne(SdkCore core, Activity activity) {
        this.core = core;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SdkCore.callHandleInit(this.core, this.activity);
    }
}
