package cn.mibetia.supersdk.core;

import android.app.Activity;
import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1563348746;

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
        JniLib1563348746.cV(new Object[]{this, dialog, which, 636});
    }
}
