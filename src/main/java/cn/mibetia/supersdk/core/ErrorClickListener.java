package cn.mibetia.supersdk.core;

import android.content.DialogInterface;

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
        // The init failure dialog's only button: the game hears the failure.
        SdkCore.callNotifyInitFail(this.core, this.message);
    }
}
