package cn.mibetia.supersdk.util.permission;

/**
 * A permission that the game asks for.
 */
public class PermissionOps {
    private final String permission;

    public PermissionOps(String permission) {
        this.permission = permission;
    }

    public String getPermission() {
        return permission;
    }
}
