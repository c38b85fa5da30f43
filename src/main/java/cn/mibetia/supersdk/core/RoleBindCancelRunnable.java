/*
 * Posted to the main looper by SdkCore.bindRole when ApiBridge.isEnabled is false; calls the game
 * listener's bindCancel.
 */
package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.open.SuperRoleBindListener;

class RoleBindCancelRunnable implements Runnable {
    final SdkCore core;
    final SuperRoleBindListener listener;

    RoleBindCancelRunnable(SdkCore core, SuperRoleBindListener listener) {
        this.core = core;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.bindCancel();
    }
}
