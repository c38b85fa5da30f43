/*
 * The open id, token and user name of a login, held as plain fields; they are the same three that
 * SuperLogin carries, and GlobalData keeps one in its userData field.
 */
package cn.mibetia.supersdk.bean;

/**
 * A login that the server has checked.
 */
public class UserData {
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
}
