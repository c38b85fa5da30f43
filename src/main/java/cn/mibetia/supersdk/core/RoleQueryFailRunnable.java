/*
 * Posted to the main looper by queryRoleIsBind when ApiBridge.isEnabled is false; calls
 * queryFailed with null, so the game gets no role data.
 */
package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.open.SuperQueryRoleBindDataListener;

class RoleQueryFailRunnable implements Runnable {
    final SdkCore core;
    final SuperQueryRoleBindDataListener listener;

    RoleQueryFailRunnable(SdkCore core, SuperQueryRoleBindDataListener listener) {
        this.core = core;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.queryFailed(null);
    }
}
