package cn.mibetia.supersdk.core;

import android.content.DialogInterface;


/**
 * Dialog button handler belonging to a UnionLoginCallback. It reaches the listener and Activity
 * through parent.
 */
class UnionLoginErrorClickListener implements DialogInterface.OnClickListener {
    final UnionLoginCallback parent;

    UnionLoginErrorClickListener(UnionLoginCallback parent) {
        this.parent = parent;
    }

    /**
     * which is not read: every button this is set on only closes the dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Close of the union-login failure dialog; the listener has its onFail already.
        dialog.dismiss();
    }
}
