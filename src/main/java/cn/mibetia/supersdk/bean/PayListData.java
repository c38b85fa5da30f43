/*
 * Wraps the server's list of PayType; the list is stored and returned as the same reference, and
 * is null until set.
 */
package cn.mibetia.supersdk.bean;

import java.util.List;

/**
 * The pay types the server offers.
 */
public class PayListData {
    private List<PayType> payTypes;

    public List<PayType> getPayTypes() {
        return payTypes;
    }

    public void setPayTypes(List<PayType> payTypes) {
        this.payTypes = payTypes;
    }
}
