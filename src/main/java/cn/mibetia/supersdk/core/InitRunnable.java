/*
 * Posted to the main looper with the configured delay by SdkCore.initAsync, it runs
 * initWithListener there, which starts the server's part of init through handleInit and
 * InitBridge.loadConfig.
 */
package cn.mibetia.supersdk.core;

import android.app.Activity;

import cn.mibetia.supersdk.open.InitInfo;
import cn.mibetia.supersdk.open.SuperInitListener;

class InitRunnable implements Runnable {
    final SdkCore core;
    final Activity activity;
    final InitInfo info;
    final SuperInitListener listener;

    InitRunnable(SdkCore core, Activity activity, InitInfo info, SuperInitListener listener) {
        this.core = core;
        this.activity = activity;
        this.info = info;
        this.listener = listener;
    }

    @Override
    public void run() {
        SdkCore.callInitWithListener(this.core, this.activity, this.info, this.listener);
    }
}
