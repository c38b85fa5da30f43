package cn.mibetia.supersdk.parser;

import android.content.Context;

import cn.mibetia.supersdk.bean.PayListData;
import cn.mibetia.supersdk.bean.PayType;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1563348746;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser whose success result is a PayListData. It also has two private PayType checks that return
 * the native boolean result.
 */
public class PayListParser extends ResponseParser {
    private static final String TAG = LogUtil.makeLogTag("PayListParser");

    public PayListParser(Context context, int protocol,
                         ResultCallback callback) {
        super(context, protocol, callback);
    }

    @Override
    protected String getTag() {
        return (String) JniLib1563348746.cL(new Object[]{this, 85});
    }

    @Override
    protected Object parseObject(JSONObject jsBody) throws JSONException {
        // This is called only for status 200. A JSONException here maps to error 2002.
        return parsePayList(jsBody);
    }

    protected PayListData parsePayList(JSONObject jsBody) throws JSONException {
        return (PayListData) JniLib1563348746.cL(new Object[]{this, jsBody, 86});
    }

    private boolean isValidPayType(PayType payType) {
        // Returns whatever cZ returns for this PayType together with the value 87.
        if (JniLib1563348746.cZ(new Object[]{this, payType, 87})) {
            return true;
        }
        return false;
    }

    private boolean containsPayType(List<PayType> payTypes, PayType target) {
        // Returns whatever cZ returns for the list and target together with the value 88. Neither
        // check is called by code shown here.
        if (JniLib1563348746.cZ(new Object[]{this, payTypes, target, 88})) {
            return true;
        }
        return false;
    }
}
