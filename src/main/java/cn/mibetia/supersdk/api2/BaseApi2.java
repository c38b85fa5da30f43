package cn.mibetia.supersdk.api2;

import android.content.Context;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.data.SdkConstants;
import cn.mibetia.supersdk.network.HttpSender;
import cn.mibetia.supersdk.parser.CommonParser;
import cn.mibetia.supersdk.parser.ParserHttpCallback;
import cn.mibetia.supersdk.parser.ResultCallback;

import java.util.Map;

/**
 * A report to the SDK's server with no answer but success or an error: setParams, then request.
 */
public abstract class BaseApi2 {

    protected final Context context;
    protected final int protocol;
    protected final ApiCallback<Void> callback;
    /**
     * This must be set through setParams before request; otherwise params.put throws a
     * NullPointerException.
     */
    private Map<String, String> params;
    /** Connect and read timeout in ms of the request; 0: the connection's own */
    protected int timeout;
    /** The url of the last request, so that a subclass can send it again */
    protected String url;

    public BaseApi2(Context context, int protocol, ApiCallback<Void> callback) {
        this.context = context;
        this.protocol = protocol;
        this.callback = callback;
    }

    /**
     * The map is kept as given; request writes Protocol.KEY into it.
     */
    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    /**
     * url is stored before sending, so it is already set when any callback runs.
     */
    public void request(String url) {
        this.url = url;
        params.put(SdkConstants.Protocol.KEY, String.valueOf(protocol));
        // On success the callback gets null. Errors go through onRequestError, so a subclass can
        // change how they are handled.
        CommonParser parser = new CommonParser(context, protocol, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                onRequestError(errorCode, message);
            }
        });
        HttpSender sender = new HttpSender();
        // The timeout is read on each request, so a change made before calling request takes
        // effect.
        sender.setTimeout(timeout);
        sender.sendAsync(context, url, params, SdkConstants.NetworkConfig.HTTP_METHOD_POST, null,
                new ParserHttpCallback(parser), SdkConstants.NetworkConfig.CHARSET_UTF8, true);
    }

    /**
     * The base form only forwards the error, and only when a callback is set.
     */
    protected void onRequestError(int errorCode, String errorMessage) {
        if (callback != null) {
            callback.onError(errorCode, errorMessage);
        }
    }
}
