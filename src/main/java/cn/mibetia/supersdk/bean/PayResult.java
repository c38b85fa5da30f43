/*
 * An order the server made: its order id, a pay URL and an int status, held as plain fields; this
 * class does not interpret the status numbers.
 */
package cn.mibetia.supersdk.bean;

/**
 * An order that the server made.
 */
public class PayResult {
    private String orderId;
    private String payUrl;
    private int status;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
