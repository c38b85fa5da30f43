/*
 * Posted to the main looper by notifyInitFail; gives the message to the init listener that
 * SdkCore.init stored.
 */
package cn.mibetia.supersdk.core;

class InitFailRunnable implements Runnable {
    final SdkCore core;
    final String message;

    InitFailRunnable(SdkCore core, String message) {
        this.core = core;
        this.message = message;
    }

    @Override
    public void run() {
        this.core.initListener.onFail(this.message);
    }
}
