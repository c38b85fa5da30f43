package cn.mibetia.supersdk.parser;

import android.content.Context;

import cn.mibetia.supersdk.bean.PayListData;
import cn.mibetia.supersdk.bean.PayType;
import cn.mibetia.supersdk.util.LogUtil;
import cn.mibetia.supersdk.util.StringUtil;


import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser whose success result is a PayListData. It also has two private PayType checks that return
 * a plain boolean result.
 */
public class PayListParser extends ResponseParser {
    private static final String TAG = LogUtil.makeLogTag("PayListParser");

    public PayListParser(Context context, int protocol,
                         ResultCallback callback) {
        super(context, protocol, callback);
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected Object parseObject(JSONObject jsBody) throws JSONException {
        // This is called only for status 200. A JSONException here maps to error 2002.
        return parsePayList(jsBody);
    }

    protected PayListData parsePayList(JSONObject jsBody) throws JSONException {
        // Each {id, name} of "payTypes" that is valid and not listed yet
        List<PayType> payTypes = new ArrayList<PayType>();
        JSONArray array = jsBody.getJSONArray("payTypes");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            PayType payType = new PayType();
            payType.setId(item.getInt("id"));
            payType.setName(item.getString("name"));
            if (isValidPayType(payType) && !containsPayType(payTypes, payType)) {
                payTypes.add(payType);
            }
        }
        PayListData data = new PayListData();
        data.setPayTypes(payTypes);
        return data;
    }

    private boolean isValidPayType(PayType payType) {
        // A pay type the player can use has an id and a name.
        return payType != null && payType.getId() > 0 && !StringUtil.isEmpty(payType.getName());
    }

    private boolean containsPayType(List<PayType> payTypes, PayType target) {
        // Matches by id, as PayType has no equals.
        for (PayType payType : payTypes) {
            if (payType.getId() == target.getId()) {
                return true;
            }
        }
        return false;
    }
}
