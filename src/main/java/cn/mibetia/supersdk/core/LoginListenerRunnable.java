/*
 * Run on the UI thread by SdkCore.login once init has succeeded, it calls loginWithListener, which
 * stores the game's listener and starts the channel SDK's login.
 */
package cn.mibetia.supersdk.core;

import android.app.Activity;

import cn.mibetia.supersdk.open.SuperLoginListener;

class LoginListenerRunnable implements Runnable {
    final SdkCore core;
    final Activity activity;
    final SuperLoginListener listener;

    LoginListenerRunnable(SdkCore core, Activity activity, SuperLoginListener listener) {
        this.core = core;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        SdkCore.callLoginWithListener(this.core, this.activity, this.listener);
    }
}
