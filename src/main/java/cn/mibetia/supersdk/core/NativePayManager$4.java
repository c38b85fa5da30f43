/*
 * Runnable that openPayUrl posts to the main looper: it opens the pay URL in whichever app handles
 * it and awaits a result under requestCode, or, when no app can take the intent, shows an alert
 * whose button ends the pay as failed.
 */
package cn.mibetia.supersdk.core;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.mibetia.supersdk.status.ResultCodes;
import cn.mibetia.supersdk.ui.view.SDKDialog;
import cn.mibetia.supersdk.util.IntentUtil;
import cn.mibetia.supersdk.util.ResourceUtil;

final class NativePayManager$4 implements Runnable {

    final Activity activity;
    final int requestCode;
    final String url;

    NativePayManager$4(final String url, final Activity context, final int requestCode) {
        this.url = url;
        this.activity = context;
        this.requestCode = requestCode;
    }

    public void run() {
        final Intent wxpayIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        // Checked first, since startActivityForResult throws ActivityNotFoundException when no
        // activity matches.
        if (IntentUtil.isIntentAvailable(activity, wxpayIntent)) {
            activity.startActivityForResult(wxpayIntent, requestCode);
        }
        else
            SDKDialog.showAlert(activity, ResourceUtil.getString(activity, "super_wechat_pay_fail"), ResourceUtil.getString(activity, "super_close"), new DialogInterface.OnClickListener() {
                // The button closes the alert and ends the pay as failed.
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // With no request or result, the order kept by saveOrder is the one reported.
                    NativePayManager.reportPayResult(activity, ResultCodes.PAY_ERR, null, null);
                    SdkCore.getInstance().notifyPayFail(ResourceUtil.getString(activity, "super_wechat_pay_fail"));
                }
            });
    }

}
