package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.open.SuperLogoutListener;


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
        // The channel's own exit dialog was confirmed: the exit state is reset, the game exits.
        SdkCore.callResetExitState(this.core);
        SdkCore.callNotifyLogoutListener(this.core, this.listener);
    }

    @Override
    public void onGamePopExitDialog() {
        // The channel has no exit dialog: the game shows its own (or calls SdkCore.exit for the SDK's).
        SdkCore.setLogoutFlag(this.core, false);
        SdkCore.callLogoutWithListener(this.core, this.listener);
    }
}
