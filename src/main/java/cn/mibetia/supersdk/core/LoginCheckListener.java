package cn.mibetia.supersdk.core;

import android.app.Activity;

import cn.mibetia.supersdk.channel.open.SuperUnionLoginListener;
import cn.mibetia.supersdk.open.SuperLogin;
import cn.mibetia.supersdk.status.ResultCodes;

/**
 * The answer of the server's check (a union login) of the channel's login, or of the account the
 * channel switched to, on the main thread: the login is completed, or the game's login fails.
 */
class LoginCheckListener implements SuperUnionLoginListener {
    final SdkCore core;
    final Activity activity;
    final boolean switching;

    LoginCheckListener(SdkCore core, Activity activity, boolean switching) {
        this.core = core;
        this.activity = activity;
        this.switching = switching;
    }

    @Override
    public void onSuccess(SuperLogin login) {
        // switching is passed on, so the completion can tell a switch from a first login.
        SdkCore.callCompleteLogin(this.core, this.activity, login, this.switching);
    }

    @Override
    public void onFail(String code) {
        // A failed switch resets only the switch state; a failed first login resets only the login
        // state.
        if (this.switching) {
            SdkCore.callResetSwitchState(this.core);
        } else {
            SdkCore.callResetLoginState(this.core);
        }
        // The reset has already run when this executes. A code that is not a number throws
        // NumberFormatException here, before the game hears of the failure.
        SdkCore.callNotifyLoginFail(this.core, ResultCodes.getErrorMessage(this.activity, Integer.parseInt(code)));
    }
}
