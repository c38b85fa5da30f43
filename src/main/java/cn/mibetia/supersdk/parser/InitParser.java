/*
 * Builds an InitData from the payEnabled and notice fields of a success response.
 * ResponseParser.parse calls parseObject only once the status is SERVER_OK.
 */
package cn.mibetia.supersdk.parser;

import android.content.Context;

import cn.mibetia.supersdk.bean.InitData;
import cn.mibetia.supersdk.util.LogUtil;


import org.json.JSONException;
import org.json.JSONObject;

public class InitParser extends ResponseParser {
    private static final String TAG = LogUtil.makeLogTag("InitParser");

    public InitParser(Context context, int protocol,
                      ResultCallback callback) {
        super(context, protocol, callback);
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected Object parseObject(JSONObject jsBody) throws JSONException {
        return parseInit(jsBody);
    }

    /**
     * The opt getters never throw: a missing payEnabled reads as false and a missing notice as an
     * empty string, so this step cannot turn a success into error 2002.
     */
    protected InitData parseInit(JSONObject jsBody) {
        InitData data = new InitData();
        data.setPayEnabled(jsBody.optBoolean("payEnabled"));
        data.setNotice(jsBody.optString("notice"));
        return data;
    }
}
