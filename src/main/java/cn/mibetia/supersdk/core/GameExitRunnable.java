/*
 * Posted to the main looper by SdkCore.notifyLogoutListener after the exit state is reset, it
 * calls the game listener's onGameExit.
 */
package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.open.SuperLogoutListener;

class GameExitRunnable implements Runnable {
    final SdkCore core;
    final SuperLogoutListener listener;

    GameExitRunnable(SdkCore core, SuperLogoutListener listener) {
        this.core = core;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.onGameExit();
    }
}
