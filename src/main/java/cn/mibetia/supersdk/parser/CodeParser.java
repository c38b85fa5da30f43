package cn.mibetia.supersdk.parser;

import android.content.Context;

import cn.mibetia.supersdk.bean.AccountInfo;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1563348746;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser whose success result is an AccountInfo built from the body of a status-200 response.
 */
public class CodeParser extends ResponseParser {
    private static final String TAG = LogUtil.makeLogTag("CodeParser");

    public CodeParser(Context context, int protocol,
                      ResultCallback callback) {
        super(context, protocol, callback);
    }

    @Override
    protected String getTag() {
        return (String) JniLib1563348746.cL(new Object[]{this, 73});
    }

    @Override
    protected Object parseObject(JSONObject jsBody) throws JSONException {
        // This is reached only after status 200 has been confirmed.
        return parseCode(jsBody);
    }

    protected AccountInfo parseCode(JSONObject jsBody) {
        return (AccountInfo) JniLib1563348746.cL(new Object[]{this, jsBody, 74});
    }
}
