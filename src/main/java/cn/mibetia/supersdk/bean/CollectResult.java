package cn.mibetia.supersdk.bean;

/**
 * What the server gives back for role data.
 */
public class CollectResult {
    /**
     * extra stays null until it is set.
     */
    private String extra;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
