package cn.mibetia.supersdk.core;

import android.app.Activity;
import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1563348746;

/**
 * Dialog button handler bound to one Activity. Its body differs from ClickListenerTwo only in the
 * routine it passes to JniLib1563348746.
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
        JniLib1563348746.cV(new Object[]{this, dialog, which, 640});
    }
}
