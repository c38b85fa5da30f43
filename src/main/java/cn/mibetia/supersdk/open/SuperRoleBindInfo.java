/*
 * Holds the role that a bind, query or check is about: its id, name and server id. Each is a plain
 * string with a getter and setter, and each is null until it is set.
 */
package cn.mibetia.supersdk.open;

/**
 * The role that a bind, query or check is about.
 */
public class SuperRoleBindInfo {
    private String roleId;
    private String roleName;
    private String serverId;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }
}
