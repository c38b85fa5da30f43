package cn.mibetia.supersdk.open;

/**
 * Tells the game to exit, or to show its own exit dialog.
 */
public interface SuperLogoutListener {
    void onGameExit();

    /**
     * Sent instead of onGameExit when the channel has no exit dialog.
     */
    void onGamePopExitDialog();
}
