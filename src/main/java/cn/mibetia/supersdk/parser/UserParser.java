/*
 * Builds a UserData from the openId, token and userName of a success response. UserApi uses it
 * together with a UserApiResultCallback, so the result reaches UserApi.onRequestSuccess, which
 * logs the openId.
 */
package cn.mibetia.supersdk.parser;

import android.content.Context;

import cn.mibetia.supersdk.bean.UserData;
import cn.mibetia.supersdk.util.LogUtil;


import org.json.JSONException;
import org.json.JSONObject;

public class UserParser extends ResponseParser {
    private static final String TAG = LogUtil.makeLogTag("UserParser");

    public UserParser(Context context, int protocol,
                      ResultCallback callback) {
        super(context, protocol, callback);
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected Object parseObject(JSONObject jsBody) throws JSONException {
        return parseUser(jsBody);
    }

    /**
     * optString returns an empty string for a missing key, so a success status always yields a
     * UserData even when its fields are empty.
     */
    protected UserData parseUser(JSONObject jsBody) {
        UserData data = new UserData();
        data.setOpenId(jsBody.optString("openId"));
        data.setToken(jsBody.optString("token"));
        data.setUserName(jsBody.optString("userName"));
        return data;
    }
}
