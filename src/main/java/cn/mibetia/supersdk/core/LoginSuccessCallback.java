/*
 * Built by completeLogin for a plain login and called with null at once; it has SdkCore post the
 * login to the game's onLoginSuccess on the main looper.
 */
package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.open.SimpleCallback;
import cn.mibetia.supersdk.open.SuperLogin;


class LoginSuccessCallback implements SimpleCallback {
    final SdkCore core;
    final SuperLogin login;

    LoginSuccessCallback(SdkCore core, SuperLogin login) {
        this.core = core;
        this.login = login;
    }

    @Override
    public void callback(Object data) {
        this.onLoginSuccess((Void) data);
    }

    public void onLoginSuccess(Void result) {
        SdkCore.callNotifyLoginSuccess(this.core, this.login);
    }
}
