/*
 * Builds, shows and returns alert dialogs that back presses and outside touches cannot close, so
 * the player must press a button. The one-button form passes a null negative text to the
 * two-button form, which then adds only the positive button.
 */
package cn.mibetia.supersdk.ui.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The SDK's alert dialogs.
 */
public class SDKDialog {

    public static AlertDialog showAlert(Activity activity, String message, String button, DialogInterface.OnClickListener listener) {
        return showAlert(activity, message, button, listener, null, null);
    }

    /**
     * A second button is shown only where its text is given.
     */
    public static AlertDialog showAlert(Activity activity, String message, String positive, DialogInterface.OnClickListener positiveListener,
                                        String negative, DialogInterface.OnClickListener negativeListener) {
        // Pressing a button still closes the dialog even when its listener is null, because
        // AlertDialog dismisses on any button press.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                .setPositiveButton(positive, positiveListener);
        if (negative != null) {
            builder.setNegativeButton(negative, negativeListener);
        }
        AlertDialog dialog = builder.create();
        // The dialog is shown before it is returned, so callers get a live dialog they can dismiss
        // or inspect.
        dialog.show();
        return dialog;
    }
}
