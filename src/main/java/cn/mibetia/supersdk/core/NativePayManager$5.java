package cn.mibetia.supersdk.core;

import android.app.Activity;
import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1563348746;

/**
 * Dialog click listener that keeps the Activity for the native handler.
 */
final class NativePayManager$5 implements DialogInterface.OnClickListener {

    final Activity activity;

    NativePayManager$5(final Activity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        JniLib1563348746.cV(new Object[]{this, dialog, which, 765});
    }

}
