/*
 * Base for requests whose answer is parsed into a T. request adds the protocol number to the
 * caller's params and sends them asynchronously by POST as UTF-8, wrapping the subclass's
 * getParser() in a ParserHttpCallback. Subclasses report through onRequestSuccess and notifyError,
 * which forward to the callback only when one was given.
 */
package cn.mibetia.supersdk.api2;

import android.content.Context;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.data.SdkConstants;
import cn.mibetia.supersdk.network.HttpSender;
import cn.mibetia.supersdk.parser.ParserHttpCallback;
import cn.mibetia.supersdk.parser.ResponseParser;

import java.util.Map;

/**
 * A request to the SDK's server whose answer is parsed into a T: the parser's callback ends in
 * onRequestSuccess or notifyError.
 */
public abstract class BaseApi<T> {

    protected final Context context;
    protected final int protocol;
    protected final ApiCallback<T> callback;

    public BaseApi(Context context, int protocol, ApiCallback<T> callback) {
        this.context = context;
        this.protocol = protocol;
        this.callback = callback;
    }

    public void request(String url, Map<String, String> params) {
        // Writes into the caller's map, so the map must be mutable, and the caller sees the
        // protocol key in it afterwards.
        params.put(SdkConstants.Protocol.KEY, String.valueOf(protocol));
        new HttpSender().sendAsync(context, url, params, SdkConstants.NetworkConfig.HTTP_METHOD_POST, null,
                new ParserHttpCallback(getParser()), SdkConstants.NetworkConfig.CHARSET_UTF8, true);
    }

    protected abstract String getLogTag();

    protected abstract ResponseParser<T> getParser();

    /**
     * A null callback makes both this and onRequestSuccess do nothing, so a request can be sent
     * without a listener.
     */
    protected void notifyError(int errorCode, String message) {
        if (callback != null) {
            callback.onError(errorCode, message);
        }
    }

    protected void onRequestSuccess(T data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }
}
