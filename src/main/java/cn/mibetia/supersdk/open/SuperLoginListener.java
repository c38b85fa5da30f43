package cn.mibetia.supersdk.open;

/**
 * Receives login and account switch results.
 */
public interface SuperLoginListener {
    void onLoginSuccess(SuperLogin login);

    void onLoginFail(String errorMsg);

    void onLoginCancel();

    void onSwitchAccountSuccess(SuperLogin login);

    /**
     * Sent when a switch ends with no player; getUserId() then returns null.
     */
    void onNoticeGameToSwitchAccount();
}
