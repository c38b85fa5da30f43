/*
 * One purchase as the game describes it: product, price, count, the game's own order id, server
 * and role, and a free extra string. Nothing is validated here; ExampleGame fills every field
 * except extra.
 */
package cn.mibetia.supersdk.open;

/**
 * What the game pays for; price is in cents.
 */
public class PayInfo {
    private String productId;
    private String productName;
    /**
     * In cents, so ExampleGame's 600 is 6.00; as an int it holds up to 2147483647 cents.
     */
    private int price;
    /**
     * Number of items; this class does not multiply it into price.
     */
    private int count;
    private String cpOrderId;
    private String serverId;
    private String roleId;
    /**
     * PayRequest has no role name field, unlike the other fields here besides extra, which both
     * classes share.
     */
    private String roleName;
    private String extra;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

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

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
