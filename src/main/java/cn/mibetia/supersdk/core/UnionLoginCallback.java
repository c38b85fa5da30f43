/*
 * Receives the server's answer to unionLogin. A UserData becomes a SuperLogin handed to the
 * listener on the UI thread; an error shows the code's message in a dialog and gives the listener
 * the code as text. Both paths use the UI thread of the activity passed to unionLogin.
 */
package cn.mibetia.supersdk.core;

import android.app.Activity;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.UserData;
import cn.mibetia.supersdk.channel.open.SuperUnionLoginListener;
import cn.mibetia.supersdk.open.SuperLogin;
import cn.mibetia.supersdk.status.ResultCodes;
import cn.mibetia.supersdk.ui.view.SDKDialog;
import cn.mibetia.supersdk.util.LogUtil;
import cn.mibetia.supersdk.util.ResourceUtil;


class UnionLoginCallback implements ApiCallback {
    final SdkCore core;
    final SuperUnionLoginListener listener;
    final Activity activity;

    UnionLoginCallback(SdkCore core, SuperUnionLoginListener listener, Activity activity) {
        this.core = core;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onSuccess(final Object data) {
        this.onUnionUserData((UserData) data);
    }

    public void onUnionUserData(final UserData userData) {
        // openid, token and user name here come from the server's answer, not from the channel's
        // login.
        SuperLogin login = new SuperLogin(userData.getOpenId(), userData.getToken(), userData.getUserName());
        this.activity.runOnUiThread(new LoginSuccessTask(this, login));
    }

    @Override
    public void onError(int code, String msg) {
        LogUtil.w(SdkCore.getTag(), "unionLogin failed: " + code + " " + msg);
        // The player sees why in a dialog with a close button; the listener gets the code.
        final String message = ResultCodes.getErrorMessage(this.activity, code);
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKDialog.showAlert(activity, message, ResourceUtil.getString(activity, "super_close"),
                        new UnionLoginErrorClickListener(UnionLoginCallback.this));
            }
        });
        // Queued after the dialog task on the same UI thread, so onFail runs once the dialog is
        // shown and doesn't wait for its close button.
        this.activity.runOnUiThread(new UnionLoginFailTask(this, code));
    }
}
