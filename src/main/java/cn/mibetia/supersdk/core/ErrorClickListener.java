package cn.mibetia.supersdk.core;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1563348746;

/**
 * Dialog button handler that keeps an error message for use when the button is pressed.
 */
class ErrorClickListener implements DialogInterface.OnClickListener {
    final SdkCore core;
    final String message;

    ErrorClickListener(SdkCore core, String message) {
        this.core = core;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniLib1563348746.cV(new Object[]{this, dialog, which, 655});
    }
}
