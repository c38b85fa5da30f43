package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.open.SuperLogoutListener;

import com.bangcle.andJni.JniLib1563348746;

/**
 * Wraps the game's logout listener, so both events pass through SdkCore before any call reaches
 * the wrapped listener.
 */
class LogoutListenerWrapper implements SuperLogoutListener {
    final SdkCore core;
    final SuperLogoutListener listener;

    LogoutListenerWrapper(SdkCore core, SuperLogoutListener listener) {
        this.core = core;
        this.listener = listener;
    }

    @Override
    public void onGameExit() {
        JniLib1563348746.cV(new Object[]{this, 664});
    }

    @Override
    public void onGamePopExitDialog() {
        JniLib1563348746.cV(new Object[]{this, 665});
    }
}
