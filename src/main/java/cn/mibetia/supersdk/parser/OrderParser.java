/*
 * Builds a PayResult with the order id, pay URL and order status of a success response.
 * ResponseParser.parse calls parseObject only after the status check, and any field it lacks turns
 * the reply into an error.
 */
package cn.mibetia.supersdk.parser;

import android.content.Context;

import cn.mibetia.supersdk.bean.PayResult;
import cn.mibetia.supersdk.util.LogUtil;


import org.json.JSONException;
import org.json.JSONObject;

public class OrderParser extends ResponseParser {
    private static final String TAG = LogUtil.makeLogTag("OrderParser");
    public OrderParser(Context context, int protocol,
                       ResultCallback callback) {
        super(context, protocol, callback);
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected Object parseObject(JSONObject jsBody) throws JSONException {
        return parseOrder(jsBody);
    }

    /**
     * Each getter throws when its key is missing. If payUrl is absent, the partly filled PayResult
     * is dropped and ResponseParser.parse reports error 2002 instead.
     */
    protected PayResult parseOrder(JSONObject jsBody) throws JSONException {
        PayResult result = new PayResult();
        result.setOrderId(jsBody.getString("orderId"));
        result.setPayUrl(jsBody.getString("payUrl"));
        result.setStatus(jsBody.getInt("orderStatus"));
        return result;
    }
}
