package cn.mibetia.supersdk.api2;

import android.content.Context;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.parser.ResponseParser;
import cn.mibetia.supersdk.bean.UserData;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1563348746;

/**
 * API whose callback receives UserData. The tag, parser, error path and success path are all
 * returned by, or delegated to, JniLib1563348746.
 */
public class UserApi extends BaseApi<UserData> {

    private static final String TAG = LogUtil.makeLogTag("UserApi");

    public UserApi(Context context, int protocol, ApiCallback<UserData> callback) {
        super(context, protocol, callback);
    }

    @Override
    protected String getLogTag() {
        return (String) JniLib1563348746.cL(new Object[]{this, 67});
    }

    @Override
    protected ResponseParser<UserData> getParser() {
        // This is a raw cast of the returned Object. A wrong type would surface only when the
        // parser is used.
        return (ResponseParser) JniLib1563348746.cL(new Object[]{this, 68});
    }

    @Override
    protected void notifyError(int errorCode, String message) {
        JniLib1563348746.cV(new Object[]{this, errorCode, message, 69});
    }

    @Override
    protected void onRequestSuccess(final UserData userData) {
        // This receives the parsed UserData and passes it on with the value 70.
        JniLib1563348746.cV(new Object[]{this, userData, 70});
    }
}
