/*
 * Button listener for the pay alerts in NativePayManager: it dismisses the dialog, then opens the
 * system settings page for the host app, addressed by a package URI built from its package name.
 */
package cn.mibetia.supersdk.core;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Dialog click listener that keeps the Activity to open the app's settings from.
 */
final class NativePayManager$5 implements DialogInterface.OnClickListener {

    final Activity activity;

    NativePayManager$5(final Activity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

}
