package cn.mibetia.supersdk.core;

import android.content.Context;
import android.content.SharedPreferences;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.ActivateData;
import cn.mibetia.supersdk.bean.InitData;
import cn.mibetia.supersdk.data.SdkConstants.NetworkConfig;
import cn.mibetia.supersdk.data.SdkConstants.PrefKeys;
import cn.mibetia.supersdk.data.SdkConstants.Protocol;
import cn.mibetia.supersdk.data.SdkConstants.ServerUrls;
import cn.mibetia.supersdk.network.HttpSender;
import cn.mibetia.supersdk.parser.ActivationParser;
import cn.mibetia.supersdk.parser.InitParser;
import cn.mibetia.supersdk.parser.ParserHttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 初始化 API 调用桥接器
 */
public class InitBridge {


    /**
     * The config result arrives as ActivateData through callback.
     */
    public static void loadConfig(Context context, final ApiCallback<ActivateData> callback) {
        // Activated before (PREF_ACTIVATION): the linkId kept then, without a request. Else the
        // activation request, whose answer InitBridge$1 keeps before handing it on.
        SharedPreferences prefs = context.getSharedPreferences(PrefKeys.PREF_CORE_DATA, Context.MODE_PRIVATE);
        if (prefs.getBoolean(PrefKeys.PREF_ACTIVATION, false)) {
            ActivateData data = new ActivateData();
            data.setLinkId(prefs.getString(PrefKeys.PREF_LINK_ID, ""));
            notifySuccess(callback, data);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(Protocol.KEY, String.valueOf(Protocol.ACTIVATE));
        ActivationParser parser = new ActivationParser(context, Protocol.ACTIVATE, new InitBridge$1(callback));
        new HttpSender().sendAsync(context, ServerUrls.PAY_CENTER_INIT_URL, params, NetworkConfig.HTTP_METHOD_POST, null,
                new ParserHttpCallback(parser), NetworkConfig.CHARSET_UTF8, true);
    }



    /**
     * isFirst: the first launch of the install (param first). The result arrives as InitData.
     */
    public static void initSdk(Context context, boolean isFirst, final ApiCallback<InitData> callback) {
        // InitBridge$2 keeps the answer, or sends the request once more to the backup address.
        requestInit(context, ServerUrls.PAY_CENTER_INIT_URL, isFirst, new InitBridge$2(callback));
    }

    /**
     * The init request (params first, linkid) to url; its answer goes to wrapper (InitBridge$2 or $3).
     */
    static void requestInit(Context context, String url, boolean isFirst, ApiCallback<InitData> wrapper) {
        Map<String, String> params = new HashMap<>();
        params.put(Protocol.KEY, String.valueOf(Protocol.INIT));
        params.put("first", isFirst ? "1" : "0");
        params.put("linkid", context.getSharedPreferences(PrefKeys.PREF_CORE_DATA, Context.MODE_PRIVATE)
                .getString(PrefKeys.PREF_LINK_ID, ""));
        InitParser parser = new InitParser(context, Protocol.INIT, wrapper);
        new HttpSender().sendAsync(context, url, params, NetworkConfig.HTTP_METHOD_POST, null,
                new ParserHttpCallback(parser), NetworkConfig.CHARSET_UTF8, true);
    }

    private static void notifyError(ApiCallback callback, int code, String message) {
        callback.onError(code, message);
    }

    private static <T> void notifySuccess(final ApiCallback<T> callback, final T data) {
        callback.onSuccess(data);
    }
}
