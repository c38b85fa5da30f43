package cn.mibetia.supersdk.core;

import android.content.DialogInterface;


/**
 * Dialog button handler that needs only the core, with no Activity captured.
 */
class ExitCancelClickListener implements DialogInterface.OnClickListener {
    final SdkCore core;

    ExitCancelClickListener(SdkCore core) {
        this.core = core;
    }

    /**
     * which is not read, so any button this is set on acts as cancel.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancel of the SDK's exit dialog: the game goes on.
        dialog.dismiss();
        SdkCore.setExitFlag(this.core, false);
    }
}
