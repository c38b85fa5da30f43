/*
 * Pairs an open id with a code, held as plain fields with getters and setters and no checks.
 */
package cn.mibetia.supersdk.bean;

/**
 * A role's info on the server.
 */
public class AccountInfo {
    private String openId;
    private String code;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
