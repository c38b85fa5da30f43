/*
 * Builds a UserInfo from the openId, userName and bind fields of a success response. It logs under
 * the same tag text as UserParser.
 */
package cn.mibetia.supersdk.parser;

import android.content.Context;

import cn.mibetia.supersdk.bean.UserInfo;
import cn.mibetia.supersdk.util.LogUtil;


import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoParser extends ResponseParser {
    private static final String TAG = LogUtil.makeLogTag("UserParser");

    public UserInfoParser(Context context, int protocol,
                          ResultCallback callback) {
        super(context, protocol, callback);
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected Object parseObject(JSONObject jsBody) throws JSONException {
        return parseUserInfo(jsBody);
    }

    /**
     * Every field is read with an opt getter, so missing keys give empty strings and false instead
     * of error 2002.
     */
    protected UserInfo parseUserInfo(JSONObject jsBody) {
        UserInfo info = new UserInfo();
        info.setOpenId(jsBody.optString("openId"));
        info.setUserName(jsBody.optString("userName"));
        info.setBind(jsBody.optBoolean("bind"));
        return info;
    }
}
