/*
 * The open id, user name and a bind flag for one user; RoleBindCallback receives one on success
 * but passes none of its fields on.
 */
package cn.mibetia.supersdk.bean;

/**
 * A user's info on the server.
 */
public class UserInfo {
    private String openId;
    private String userName;
    private boolean bind;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isBind() {
        return bind;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }
}
