/*
 * Posted to the main looper by notifySwitchSuccess after the switched account is kept; gives it to
 * the game's onSwitchAccountSuccess.
 */
package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.open.SuperLogin;

class SwitchAccountSuccessRunnable implements Runnable {
    final SdkCore core;
    final SuperLogin login;

    SwitchAccountSuccessRunnable(SdkCore core, SuperLogin login) {
        this.core = core;
        this.login = login;
    }

    @Override
    public void run() {
        this.core.loginListener.onSwitchAccountSuccess(this.login);
    }
}
