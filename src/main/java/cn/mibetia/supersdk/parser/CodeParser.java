/*
 * Builds an AccountInfo from the openId and code of a success response. ResponseParser.parse calls
 * parseObject only after the status check passes, and gives the result to the callback.
 */
package cn.mibetia.supersdk.parser;

import android.content.Context;

import cn.mibetia.supersdk.bean.AccountInfo;
import cn.mibetia.supersdk.util.LogUtil;


import org.json.JSONException;
import org.json.JSONObject;

public class CodeParser extends ResponseParser {
    private static final String TAG = LogUtil.makeLogTag("CodeParser");

    public CodeParser(Context context, int protocol,
                      ResultCallback callback) {
        super(context, protocol, callback);
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected Object parseObject(JSONObject jsBody) throws JSONException {
        return parseCode(jsBody);
    }

    /**
     * Both fields use optString, so a body lacking openId or code still succeeds with empty
     * strings instead of failing with error 2002.
     */
    protected AccountInfo parseCode(JSONObject jsBody) {
        AccountInfo info = new AccountInfo();
        info.setOpenId(jsBody.optString("openId"));
        info.setCode(jsBody.optString("code"));
        return info;
    }
}
