/*
 * Callback for a TxBalance query. On success it compares the balance with the order's price. Only
 * when the balance is at least the price does it send openid, orderid and amount to
 * PAY_CENTER_INTERFACE_URL as a TX_PAY_RESULT report. A low balance or a failed query is only
 * logged, so nothing is submitted from here in those cases.
 */
package cn.mibetia.supersdk.core;

import android.content.Context;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.api2.SubmitTxPayResultApi;
import cn.mibetia.supersdk.bean.PayRequest;
import cn.mibetia.supersdk.channel.open.TxBalance;
import cn.mibetia.supersdk.data.SdkConstants.Protocol;
import cn.mibetia.supersdk.data.SdkConstants.ServerUrls;
import cn.mibetia.supersdk.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The balance of a channel that pays from a balance, after the channel's success: where it covers
 * the order's amount, that amount is submitted to be taken from it.
 */
final class NativePayManager$3 implements ApiCallback {

    private static final String TAG = LogUtil.makeLogTag("NativePayManager");

    final Context context;
    final PayRequest payRequest;
    final String orderId;

    NativePayManager$3(Context context, PayRequest payRequest, String orderId) {
        this.context = context;
        this.payRequest = payRequest;
        this.orderId = orderId;
    }

    @Override
    public void onSuccess(Object result) {
        // The raw ApiCallback hands over an Object; a result that is not a TxBalance throws
        // ClassCastException here.
        onTxBalance((TxBalance) result);
    }

    public void onTxBalance(TxBalance balance) {
        // Equal is enough: a balance of 600 with a price of 600 submits, while 599 does not.
        if (balance.getBalance() < payRequest.getPrice()) {
            LogUtil.w(TAG, "balance " + balance.getBalance() + " below " + payRequest.getPrice() + " for " + orderId);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("openid", payRequest.getOpenId());
        params.put("orderid", orderId);
        params.put("amount", String.valueOf(payRequest.getPrice()));
        // No callback is given, so the outcome of the submit is not seen by this class.
        SubmitTxPayResultApi api = new SubmitTxPayResultApi(context, Protocol.TX_PAY_RESULT, null);
        api.setParams(params);
        api.request(ServerUrls.PAY_CENTER_INTERFACE_URL);
    }

    @Override
    public void onError(int code, String msg) {
        LogUtil.w(TAG, "balance query failed: " + code + " " + msg);
    }

}
