package cn.mibetia.supersdk.parser;

import android.content.Context;

import cn.mibetia.supersdk.bean.InitData;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1563348746;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser whose success result is an InitData from the body of a status-200 response.
 */
public class InitParser extends ResponseParser {
    private static final String TAG = LogUtil.makeLogTag("InitParser");

    public InitParser(Context context, int protocol,
                      ResultCallback callback) {
        super(context, protocol, callback);
    }

    @Override
    protected String getTag() {
        return (String) JniLib1563348746.cL(new Object[]{this, 81});
    }

    @Override
    protected Object parseObject(JSONObject jsBody) throws JSONException {
        // Any exception thrown here is turned into error 2002 by parse.
        return parseInit(jsBody);
    }

    protected InitData parseInit(JSONObject jsBody) {
        return (InitData) JniLib1563348746.cL(new Object[]{this, jsBody, 82});
    }
}
