/*
 * Posted to the main looper by notifyLoginSuccess; gives the server's login to the game's
 * onLoginSuccess.
 */
package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.open.SuperLogin;

class LoginSuccessRunnable implements Runnable {
    final SdkCore core;
    final SuperLogin login;

    LoginSuccessRunnable(SdkCore core, SuperLogin login) {
        this.core = core;
        this.login = login;
    }

    @Override
    public void run() {
        this.core.loginListener.onLoginSuccess(this.login);
    }
}
