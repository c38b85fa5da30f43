package cn.mibetia.supersdk.network;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.net.Uri;

import com.bangcle.andJni.JniLib1563348746;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.Map;

/**
 * HTTP网络请求工具类
 * 用于发起HTTP请求
 */
public class HttpRequest {

    private static final String TAG = "HttpRequest";
    private static final String CHARSET = "GBK";


    public static final String APN_CTWAP = "ctwap";
    public static final String APN_CMWAP = "cmwap";
    public static final String APN_3GWAP = "3gwap";
    public static final String APN_UNIWAP = "uniwap";

    public static Uri APN_PREFER_URI = Uri.parse("content://telephony/carriers/preferapn");

    public static final int TYPE_NONE = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE_DUN = 4;
    public static final int TYPE_MOBILE_HIPRI = 5;
    public static final int TYPE_WIMAX = 6;

    public static long getContentLength(URL url) {
        return JniLib1563348746.cJ(new Object[]{url, 205});
    }

    private static String readResponse(Context context, InputStream is, boolean encrypt, String url, int contentLength) throws IOException {
        return (String) JniLib1563348746.cL(new Object[]{context, is, encrypt, url, contentLength, 206});
    }

    private static String encodeParams(Context context, Map<String, String> params, String charset, boolean signed, int timeout) throws UnsupportedEncodingException {
        return (String) JniLib1563348746.cL(new Object[]{context, params, charset, signed, timeout, 207});
    }

    public static int getNetworkType(Context context) {
        return JniLib1563348746.cI(new Object[]{context, 208});
    }

    private static String getCurrentApn(Context context) {
        return (String) JniLib1563348746.cL(new Object[]{context, 209});
    }

    public static String openUrl(Context context, String url, String method, Map<String, String> params, String body, byte[] data, String charset, boolean retry) throws IOException, NetworkErrorException {
        return (String) JniLib1563348746.cL(new Object[]{context, url, method, params, body, data, charset, retry, 210});

    }


}
