/*
 * Posted to the main looper by notifyLoginFail; gives the message to the login listener that
 * SdkCore last stored.
 */
package cn.mibetia.supersdk.core;

class LoginFailRunnable implements Runnable {
    final SdkCore core;
    final String message;

    LoginFailRunnable(SdkCore core, String message) {
        this.core = core;
        this.message = message;
    }

    @Override
    public void run() {
        this.core.loginListener.onLoginFail(this.message);
    }
}
