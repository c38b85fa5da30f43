package cn.mibetia.supersdk.core;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1563348746;

/**
 * Dialog button handler belonging to a UnionLoginCallback. It reaches the listener and Activity
 * through parent.
 */
class ClickListenerThree implements DialogInterface.OnClickListener {
    final UnionLoginCallback parent;

    ClickListenerThree(UnionLoginCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniLib1563348746.cV(new Object[]{this, dialog, which, 652});
    }
}
