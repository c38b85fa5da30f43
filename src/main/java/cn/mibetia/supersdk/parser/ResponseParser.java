/*
 * Turns a raw server reply into a callback result. parse first URL-decodes the text, then reads
 * status. On SERVER_OK it calls the subclass's parseObject and sends that value to onSuccess.
 * Otherwise it sends the body's error and errorMsg to onError. A subclass supplies only its log
 * tag and parseObject, and may override shouldUrlDecode.
 */
package cn.mibetia.supersdk.parser;

import android.content.Context;
import android.text.TextUtils;

import cn.mibetia.supersdk.status.ResultCodes;
import cn.mibetia.supersdk.util.DebugUtil;
import cn.mibetia.supersdk.util.LogUtil;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResponseParser<T> {
    protected int protocol;
    protected Context context;
    protected ResultCallback<T> callback;

    public ResponseParser(Context context, int protocol,
                          ResultCallback<T> callback) {
        this.protocol = protocol;
        // Holds the application context instead of the given one. A null context throws here.
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    /**
     * A null callback is allowed: the result or error is then dropped without a report.
     */
    protected void notifySuccess(T result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    /**
     * Looks up the message for a code through ResultCodes, then reports both through notifyError.
     */
    protected void notifyErrorCode(int errorCode) {
        String msg = ResultCodes.getErrorMessage(context, errorCode);
        notifyError(errorCode, msg);
    }

    protected void notifyError(int errorCode, String msg) {
        if (callback != null) {
            callback.onError(errorCode, msg);
        }
    }

    public void parse(String response) {
        // 统一记录返回请求的数据
        LogUtil.i(getTag(), protocol + ": Response: " + response);

        // A null or empty response skips decoding and then fails in the JSONObject constructor,
        // which ends in error 2002. If decoding throws, the undecoded text is parsed as it is.
        if (shouldUrlDecode() && !TextUtils.isEmpty(response)) {
            try {
                response = URLDecoder.decode(response, "UTF-8");
            } catch (Exception e) {
                LogUtil.w(getTag(), protocol + ": URLDecode error: ", e);
            }
        }

        T result;
        try {
            // Any exception in this block, whether malformed JSON, a missing status, or a throw
            // from parseObject, is caught below and reported as error 2002.
            JSONObject jsBody = new JSONObject(response);
            int status = jsBody.getInt("status");
            if (status == ResultCodes.SERVER_OK) {
                result = parseObject(jsBody);
            } else {
                // On a non-OK status, both error and errorMsg must be present. If either is
                // missing, getInt or getString throws and the catch reports 2002 instead of the
                // server's code.
                int errorCode = jsBody.getInt("error");
                String errorMsg = jsBody.getString("errorMsg");
                this.notifyError(errorCode, errorMsg);
                return;
            }
        } catch (Exception e) {
            LogUtil.e(getTag(), protocol + ": JsonParse error: ", e);
            notifyErrorCode(2002);
            return;
        }
        // This call sits outside the try, so an exception thrown by onSuccess is not turned into
        // error 2002.
        notifySuccess(result);
    }

    /**
     * Response字符串是否需要URLDecode
     *
     */
    protected boolean shouldUrlDecode() {
        // Returning false makes parse read the response exactly as received.
        return true;
    }

    /**
     * 是否启用MockTest的数据
     *
     */
    protected boolean enableMockTest() {
        DebugUtil.showMessage(context, getTag() + ": MockTest Enabled!");
        return true;
    }

    protected abstract String getTag();

    protected abstract T parseObject(JSONObject jsBody) throws JSONException;

}
