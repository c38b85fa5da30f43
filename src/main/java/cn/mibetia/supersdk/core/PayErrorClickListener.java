/*
 * Button of PayCallback's no-order dialog: it closes the dialog and reports the failure to the
 * game's pay listener on the main looper.
 */
package cn.mibetia.supersdk.core;

import android.content.DialogInterface;

class PayErrorClickListener implements DialogInterface.OnClickListener {
    final PayCallback parent;
    final int code;
    final String message;

    PayErrorClickListener(PayCallback parent, int code, String message) {
        this.parent = parent;
        this.code = code;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // An empty server message is replaced by the code's own message.
        parent.core.notifyPayFail(SdkCore.callFormatMessage(parent.core, parent.activity, code, message));
    }
}
