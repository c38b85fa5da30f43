package cn.mibetia.supersdk.core;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1563348746;

/**
 * Dialog button handler that needs only the core, with no Activity captured.
 */
class ExitClickListener implements DialogInterface.OnClickListener {
    final SdkCore core;

    ExitClickListener(SdkCore core) {
        this.core = core;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniLib1563348746.cV(new Object[]{this, dialog, which, 666});
    }
}
