/*
 * Performs blocking HTTP requests and returns the response body as text. openUrl checks
 * connectivity, optionally swaps the scheme and host for the server address from the manifest
 * meta-data, and adds the common parameters (app id, packet id, time) with an MD5 signature
 * through encodeParams. It sends them in the query or as a form body, then reads a 200 response.
 * It tries up to three times when retry is set and throws the last IOException if every try fails.
 * The network-type and APN helpers serve the connectivity check and the request log, and https
 * connections get an SSL context built with HttpRequest$1 as the trust manager.
 */
package cn.mibetia.supersdk.network;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import cn.mibetia.supersdk.bean.GlobalData;
import cn.mibetia.supersdk.data.DataManager;
import cn.mibetia.supersdk.data.SdkConstants;
import cn.mibetia.supersdk.util.LogUtil;
import cn.mibetia.supersdk.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * HTTP网络请求工具类
 * 用于发起HTTP请求
 */
public class HttpRequest {

    private static final String TAG = "HttpRequest";
    private static final String CHARSET = "GBK";


    /**
     * The wap APN names that getCurrentApn matches by prefix.
     */
    public static final String APN_CTWAP = "ctwap";
    public static final String APN_CMWAP = "cmwap";
    public static final String APN_3GWAP = "3gwap";
    public static final String APN_UNIWAP = "uniwap";

    public static Uri APN_PREFER_URI = Uri.parse("content://telephony/carriers/preferapn");

    public static final int TYPE_NONE = 0;
    public static final int TYPE_WIFI = 1;
    /** ConnectivityManager.TYPE_MOBILE is 0, which TYPE_NONE takes here */
    public static final int TYPE_MOBILE = 2;
    public static final int TYPE_MOBILE_DUN = 4;
    public static final int TYPE_MOBILE_HIPRI = 5;
    public static final int TYPE_WIMAX = 6;

    /**
     * Sends a HEAD request and returns the server's Content-Length; that is -1 when the header is
     * absent, and an I/O failure also gives -1.
     */
    public static long getContentLength(URL url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("HEAD");
            return conn.getContentLength();
        } catch (IOException e) {
            LogUtil.w(TAG, "getContentLength failed: " + url, e);
            return -1;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String readResponse(Context context, InputStream is, boolean encrypt, String url, int contentLength) throws IOException {
        // The whole answer as text; encrypt has no meaning here: the answer is read as it comes
        ByteArrayOutputStream out = new ByteArrayOutputStream(contentLength > 0 ? contentLength : 1024);
        byte[] buffer = new byte[1024];
        int n;
        while ((n = is.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        String response = out.toString(SdkConstants.NetworkConfig.CHARSET_UTF8);
        LogUtil.d(TAG, url + " answered " + response.length() + " chars");
        return response;
    }

    private static String encodeParams(Context context, Map<String, String> params, String charset, boolean signed, int timeout) throws UnsupportedEncodingException {
        // The params and the common ones (appid, packetid, time in ms), sorted by key; where signed,
        // "sign" = lowercase hex MD5 of the others as k=v joined with "&", followed by the sign key
        GlobalData globalData = DataManager.getInstance().getGlobalData(context);
        // A TreeMap sorts keys in case-sensitive String order, so uppercase keys come before
        // lowercase ones, both in the signature and in the encoded output.
        Map<String, String> all = new TreeMap<String, String>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Null values become "", so both the signature and URLEncoder get a string.
                all.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        // The common keys go in after the caller's, so they replace any caller entries with the
        // same names.
        all.put("appid", globalData.getAppId());
        all.put("packetid", globalData.getPacketId());
        all.put("time", String.valueOf(System.currentTimeMillis()));
        if (signed) {
            StringBuilder plain = new StringBuilder();
            // For example params {b=2, a=1} with appid A, packetid P and time T give
            // "a=1&appid=A&b=2&packetid=P&time=T", followed directly by the sign key with no
            // separator.
            for (Map.Entry<String, String> entry : all.entrySet()) {
                plain.append(plain.length() > 0 ? "&" : "").append(entry.getKey()).append('=').append(entry.getValue());
            }
            plain.append(globalData.getSignKey());
            try {
                StringBuilder sign = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(plain.toString().getBytes(charset))) {
                    // Masking with 0xff makes the byte non-negative, so %02x always writes two
                    // digits: byte -1 becomes "ff".
                    sign.append(String.format(Locale.US, "%02x", b & 0xff));
                }
                // The signature covers the raw, unencoded values, while the values sent are
                // URL-encoded below.
                all.put("sign", sign.toString());
            } catch (NoSuchAlgorithmException e) {
                // Every Java platform must provide MD5, so this only turns a checked exception
                // into an unchecked one.
                throw new IllegalStateException(e);
            }
        }
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> entry : all.entrySet()) {
            // Form encoding: a space becomes "+", and "&" and "=" inside values are escaped so
            // they cannot split pairs.
            encoded.append(encoded.length() > 0 ? "&" : "").append(URLEncoder.encode(entry.getKey(), charset))
                    .append('=').append(URLEncoder.encode(entry.getValue(), charset));
        }
        return encoded.toString();
    }

    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one that is not connected, gives TYPE_NONE, which openUrl treats
        // as offline.
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        // Other types keep ConnectivityManager's numbers, as TYPE_WIFI .. TYPE_WIMAX do
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? TYPE_MOBILE : info.getType();
    }

    private static String getCurrentApn(Context context) {
        // The APN of an active mobile network, as one of the APN_* names where it is a wap one
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || info.getType() != ConnectivityManager.TYPE_MOBILE || info.getExtraInfo() == null) {
            return null;
        }
        // Lower-cased so that an APN reported in uppercase still matches; for example "CMWAP:GPRS"
        // gives "cmwap". Other APNs come back lower-cased, and openUrl uses the result only in its
        // log.
        String apn = info.getExtraInfo().toLowerCase(Locale.US);
        for (String wap : new String[]{APN_CTWAP, APN_CMWAP, APN_3GWAP, APN_UNIWAP}) {
            if (apn.startsWith(wap)) {
                return wap;
            }
        }
        return apn;
    }

    public static String openUrl(Context context, String url, String method, Map<String, String> params, String body, byte[] data, String charset, boolean retry) throws IOException, NetworkErrorException {
        // No timeout given: 0 is passed through to the connection.
        return openUrl(context, url, method, params, body, data, charset, retry, 0);
    }

    /**
     * openUrl with a connect and read timeout in ms (0: the connection's own). The signed params are the
     * form body of a POST that has neither data nor body to send, else they go in the query.
     */
    public static String openUrl(Context context, String url, String method, Map<String, String> params, String body, byte[] data, String charset, boolean retry, int timeout) throws IOException, NetworkErrorException {
        // Checked before any work, so no tries are made offline and the caller gets
        // NetworkErrorException rather than IOException.
        if (getNetworkType(context) == TYPE_NONE) {
            throw new NetworkErrorException("No network");
        }
        String serverUrl = DataManager.getInstance().getGlobalData(context).getServerUrl();
        if (!StringUtil.isEmpty(serverUrl)) {
            // Keep the path and query; the scheme://host[:port] is the one set in the meta-data
            url = serverUrl + new URL(url).getFile();
        }
        // Upper-cased so that the lowercase method names in NetworkConfig work.
        String httpMethod = method.toUpperCase(Locale.US);
        // The time and signature are computed once, so every try sends the same signed parameters.
        String query = encodeParams(context, params, charset, true, timeout);
        boolean post = "POST".equals(httpMethod);
        // A GET, or a POST carrying data or a body, puts the parameters in the query; a POST with
        // neither sends them as its body.
        if (!post || data != null || body != null) {
            // Joined with "&" when the address already has a query.
            url = url + (url.indexOf('?') < 0 ? "?" : "&") + query;
        }
        // For a POST, data takes precedence over body, and body or the query is turned into bytes
        // with the caller's charset.
        byte[] output = !post ? null : data != null ? data : (body != null ? body : query).getBytes(charset);
        LogUtil.d(TAG, httpMethod + " " + url + " (network " + getNetworkType(context) + ", apn " + getCurrentApn(context) + ")");

        // retry true gives three tries; false gives one.
        int tries = retry ? SdkConstants.NetworkConfig.RETRY_INIT : 1;
        IOException error = null;
        for (int i = 1; i <= tries; i++) {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                if (conn instanceof HttpsURLConnection) {
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    sslContext.init(null, new TrustManager[]{new HttpRequest$1()}, new SecureRandom());
                    ((HttpsURLConnection) conn).setSSLSocketFactory(sslContext.getSocketFactory());
                }
                // Both timeouts take the same value; with HttpURLConnection, 0 means waiting
                // without limit.
                conn.setConnectTimeout(timeout);
                conn.setReadTimeout(timeout);
                conn.setRequestMethod(httpMethod);
                if (output != null) {
                    conn.setDoOutput(true);
                    // This form content type is declared even when raw data bytes are sent.
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
                    OutputStream os = conn.getOutputStream();
                    try {
                        os.write(output);
                    } finally {
                        os.close();
                    }
                }
                int code = conn.getResponseCode();
                // Any status but 200, even 204, counts as a failed try and leads to another try
                // when tries remain.
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + code);
                }
                InputStream is = conn.getInputStream();
                try {
                    // Returning from inside the loop still runs both finally blocks, so the stream
                    // is closed and the connection disconnected.
                    return readResponse(context, is, false, url, conn.getContentLength());
                } finally {
                    is.close();
                }
            } catch (GeneralSecurityException e) {
                // Failures to set up the SSL context are wrapped, so callers see only IOException
                // or NetworkErrorException.
                error = new IOException(e);
            } catch (IOException e) {
                error = e;
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // Logged after every failed try; the next try starts at once, with no delay.
            LogUtil.w(TAG, "try " + i + " of " + tries + " failed: " + url, error);
        }
        // Non-null here: there is at least one try, and every try that does not return sets error.
        throw error;
    }


}
