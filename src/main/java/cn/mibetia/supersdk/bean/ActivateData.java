package cn.mibetia.supersdk.bean;

/**
 * What the server gives back on activation.
 */
public class ActivateData {
    /**
     * linkId stays null until it is set.
     */
    private String linkId;

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }
}
