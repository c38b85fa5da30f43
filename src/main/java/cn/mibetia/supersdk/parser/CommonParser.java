/*
 * Handles responses where only the status matters. After ResponseParser.parse has seen SERVER_OK
 * it calls parseObject, which does not read the body, so reaching onSuccess means only that the
 * status check passed.
 */
package cn.mibetia.supersdk.parser;

import android.content.Context;

import cn.mibetia.supersdk.util.LogUtil;


import org.json.JSONException;
import org.json.JSONObject;

public class CommonParser extends ResponseParser {
    private static final String TAG = LogUtil.makeLogTag("CommonParser");

    public CommonParser(Context context, int protocol,
                        ResultCallback callback) {
        super(context, protocol, callback);
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected Object parseObject(JSONObject jsBody) throws JSONException {

        return parseCommon(jsBody);
    }

    protected Void parseCommon(JSONObject jsBody) {
        // No payload: the callback gets null
        return null;
    }
}
