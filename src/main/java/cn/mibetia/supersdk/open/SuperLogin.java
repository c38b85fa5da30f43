/*
 * A logged-in player's open id, token and user name. The no-argument constructor leaves all three
 * null for the setters. The three-argument one sets them in the order openId, token, userName, as
 * ExampleRun does with "player1".
 */
package cn.mibetia.supersdk.open;

/**
 * A logged-in player, as the channel and the game see it.
 */
public class SuperLogin {
    private String openId;
    private String token;
    private String userName;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public SuperLogin() {
    }

    /**
     * All three parameters are Strings, so passing them in the wrong order still compiles; keep
     * the order openId, token, userName.
     */
    public SuperLogin(String openId, String token, String userName) {
        this.openId = openId;
        this.token = token;
        this.userName = userName;
    }
}
