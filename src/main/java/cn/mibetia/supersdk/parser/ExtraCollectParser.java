/*
 * Builds a CollectResult from the extra field of a success response. ResponseParser.parse calls
 * parseObject only after the status check and hands the result to the callback.
 */
package cn.mibetia.supersdk.parser;

import android.content.Context;

import cn.mibetia.supersdk.bean.CollectResult;
import cn.mibetia.supersdk.util.LogUtil;


import org.json.JSONException;
import org.json.JSONObject;

public class ExtraCollectParser extends ResponseParser {
    private static final String TAG = LogUtil.makeLogTag("ExtraCollectParser");

    public ExtraCollectParser(Context context, int protocol,
                              ResultCallback callback) {
        super(context, protocol, callback);
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected Object parseObject(JSONObject jsBody) throws JSONException {
        return parseExtraCollect(jsBody);
    }

    /**
     * getString throws a JSONException when extra is missing. ResponseParser.parse catches it and
     * reports error 2002, so a success status without extra still ends in onError.
     */
    protected CollectResult parseExtraCollect(JSONObject jsBody) throws JSONException {
        CollectResult result = new CollectResult();
        result.setExtra(jsBody.getString("extra"));
        return result;
    }
}
