/*
 * The user name, password, open id and token of one account, held as plain fields whose setters
 * store values without checks.
 */
package cn.mibetia.supersdk.bean;

/**
 * An account that a player has logged in with on this device.
 */
public class Account {
    private String userName;
    /**
     * Stored as given; nothing in this class encodes or clears it.
     */
    private String password;
    private String openId;
    private String token;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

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
}
