/*
 * Posted to the main looper by logoutWithListener after logoutFlag is cleared; tells the game's
 * listener to show its own exit dialog.
 */
package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.open.SuperLogoutListener;

class PopExitDialogRunnable implements Runnable {
    final SdkCore core;
    final SuperLogoutListener listener;

    PopExitDialogRunnable(SdkCore core, SuperLogoutListener listener) {
        this.core = core;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.onGamePopExitDialog();
    }
}
