/*
 * Whether a role is bound, plus a uid; RoleQueryCallback reads only bind and passes it to
 * querySuccess.
 */
package cn.mibetia.supersdk.bean;

/**
 * A role's binding on the server.
 */
public class RoleBindData {
    private boolean bind;
    private String uid;

    public boolean isBind() {
        return bind;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
