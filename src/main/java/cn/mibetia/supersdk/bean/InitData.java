/*
 * Two values from the server's init answer: whether pay is enabled (false until set) and a notice
 * text (null until set).
 */
package cn.mibetia.supersdk.bean;

/**
 * What the server gives back on init.
 */
public class InitData {
    private boolean payEnabled;
    private String notice;

    public boolean isPayEnabled() {
        return payEnabled;
    }

    public void setPayEnabled(boolean payEnabled) {
        this.payEnabled = payEnabled;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
