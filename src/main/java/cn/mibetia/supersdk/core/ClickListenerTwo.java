package cn.mibetia.supersdk.core;

import android.app.Activity;
import android.content.DialogInterface;

import cn.mibetia.supersdk.status.ResultCodes;

/**
 * Dialog button handler bound to one Activity: the init failure dialog's exit, where
 * ClickListenerOne is its retry.
 */
class ClickListenerTwo implements DialogInterface.OnClickListener {
    final SdkCore core;
    final Activity activity;

    ClickListenerTwo(SdkCore core, Activity activity) {
        this.core = core;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The game hears the failure, and its activity closes.
        SdkCore.callNotifyInitFail(this.core, SdkCore.callFormatMessage(this.core, this.activity, ResultCodes.INIT_FAIL, null));
        SdkCore.callForceExit(this.core, this.activity);
    }
}
