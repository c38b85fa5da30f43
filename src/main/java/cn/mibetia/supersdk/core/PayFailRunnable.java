/*
 * Posted to the main looper by notifyPayFail; gives the message to the pay listener that
 * SdkCore.pay stored.
 */
package cn.mibetia.supersdk.core;

class PayFailRunnable implements Runnable {
    final SdkCore core;
    final String message;

    PayFailRunnable(SdkCore core, String message) {
        this.core = core;
        this.message = message;
    }

    @Override
    public void run() {
        this.core.payListener.onFail(this.message);
    }
}
