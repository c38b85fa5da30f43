/*
 * Builds a RoleBindData from the bind flag and uid of a success response. ResponseParser.parse
 * calls parseObject only after status equals SERVER_OK, and hands the result to the callback.
 */
package cn.mibetia.supersdk.parser;

import android.content.Context;

import cn.mibetia.supersdk.bean.RoleBindData;
import cn.mibetia.supersdk.util.LogUtil;


import org.json.JSONException;
import org.json.JSONObject;

public class QueryRoleBindParser extends ResponseParser {
    private static final String TAG = LogUtil.makeLogTag("QueryRoleBindParser");

    public QueryRoleBindParser(Context context, int protocol,
                               ResultCallback callback) {
        super(context, protocol, callback);
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected Object parseObject(JSONObject jsBody) throws JSONException {
        return parseRoleBind(jsBody);
    }

    /**
     * Unlike the optBoolean in UserInfoParser, getBoolean and getString throw on a missing key, so
     * a body without bind or uid is reported as error 2002.
     */
    protected RoleBindData parseRoleBind(JSONObject jsBody) throws JSONException {
        RoleBindData data = new RoleBindData();
        data.setBind(jsBody.getBoolean("bind"));
        data.setUid(jsBody.getString("uid"));
        return data;
    }
}
