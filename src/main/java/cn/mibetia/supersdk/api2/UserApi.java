package cn.mibetia.supersdk.api2;

import android.content.Context;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.parser.ResponseParser;
import cn.mibetia.supersdk.bean.UserData;
import cn.mibetia.supersdk.util.LogUtil;

import cn.mibetia.supersdk.parser.UserParser;

/**
 * API whose callback receives UserData, read by a UserParser. The error path and success path are
 * logged and handed to BaseApi's.
 */
public class UserApi extends BaseApi<UserData> {

    private static final String TAG = LogUtil.makeLogTag("UserApi");

    public UserApi(Context context, int protocol, ApiCallback<UserData> callback) {
        super(context, protocol, callback);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected ResponseParser<UserData> getParser() {
        // UserParser is a raw ResponseParser. Its callback hands the UserData to onRequestSuccess
        // and an error to notifyError.
        return new UserParser(context, protocol, new UserApiResultCallback(this));
    }

    @Override
    protected void notifyError(int errorCode, String message) {
        LogUtil.e(getLogTag(), protocol + ": request failed: " + errorCode + " " + message);
        super.notifyError(errorCode, message);
    }

    @Override
    protected void onRequestSuccess(final UserData userData) {
        // This receives the parsed UserData and passes it on to the callback.
        LogUtil.i(getLogTag(), protocol + ": user " + userData.getOpenId());
        super.onRequestSuccess(userData);
    }
}
