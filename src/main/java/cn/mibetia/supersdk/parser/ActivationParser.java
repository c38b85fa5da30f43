/*
 * Builds an ActivateData holding the linkId of a success response. ResponseParser.parse calls
 * parseObject only once the status equals SERVER_OK, then gives the object to the callback's
 * onSuccess.
 */
package cn.mibetia.supersdk.parser;

import android.content.Context;

import cn.mibetia.supersdk.bean.ActivateData;
import cn.mibetia.supersdk.util.LogUtil;


import org.json.JSONException;
import org.json.JSONObject;

public class ActivationParser extends ResponseParser {
    private static final String TAG = LogUtil.makeLogTag("ActivationParser");

    public ActivationParser(Context context, int protocol,
                            ResultCallback callback) {
        super(context, protocol, callback);
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected Object parseObject(JSONObject jsBody) throws JSONException {
        return parseActivation(jsBody);
    }

    /**
     * optString returns an empty string when linkId is missing, so a body without it still counts
     * as a success instead of ending in error 2002.
     */
    protected ActivateData parseActivation(JSONObject jsBody) {
        ActivateData data = new ActivateData();
        data.setLinkId(jsBody.optString("linkId"));
        return data;
    }
}
