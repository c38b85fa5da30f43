/*
 * Takes the channel SDK's login events for SdkCore.loginWithListener and turns each into the SDK's
 * next step: a check with the server, a state reset, or a report to the game's login listener.
 */
package cn.mibetia.supersdk.core;

import android.app.Activity;

import cn.mibetia.supersdk.open.SuperLogin;
import cn.mibetia.supersdk.open.SuperLoginListener;


class InnerLoginListener implements SuperLoginListener {
    final SdkCore core;
    final Activity activity;

    InnerLoginListener(SdkCore core, Activity activity) {
        this.core = core;
        this.activity = activity;
    }

    @Override
    public void onSwitchAccountSuccess(SuperLogin login) {
        // The channel's new account is checked with the server as a login is.
        this.core.unionLogin(this.activity, login, new LoginCheckListener(this.core, this.activity, true));
    }

    @Override
    public void onLoginSuccess(SuperLogin login) {
        // The false here marks a plain login, where onSwitchAccountSuccess passes true for the
        // same server check.
        this.core.unionLogin(this.activity, login, new LoginCheckListener(this.core, this.activity, false));
    }

    @Override
    public void onLoginCancel() {
        SdkCore.callResetLoginState(this.core);
        this.core.loginListener.onLoginCancel();
    }

    @Override
    public void onNoticeGameToSwitchAccount() {
        SdkCore.callHandleLogout(this.core, this.activity);
    }

    @Override
    public void onLoginFail(String errorMsg) {
        // loginFlag is cleared before the player sees the message and before the game's
        // onLoginFail is posted to the main looper.
        SdkCore.setLoginFlag(this.core, false);
        SdkCore.callShowMessage(this.core, this.activity, errorMsg);
        SdkCore.callNotifyLoginFail(this.core, errorMsg);
    }
}
