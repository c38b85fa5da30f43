/*
 * Posted to the main looper by SdkCore.checkBindValid when ApiBridge.isEnabled is false, it calls
 * the game listener's cancle there.
 */
package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.open.SuperCheckBindValidListener;

class BindValidCancelRunnable implements Runnable {
    final SdkCore core;
    final SuperCheckBindValidListener listener;

    BindValidCancelRunnable(SdkCore core, SuperCheckBindValidListener listener) {
        this.core = core;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.cancle();
    }
}
