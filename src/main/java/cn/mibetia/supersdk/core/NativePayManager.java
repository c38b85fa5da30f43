/*
 * Runs native pay against the pay center: queryPayList and requestPay send requests whose answers
 * NativePayManager$1 and $2 move to the main thread, reportPayResult tells the server how an order
 * ended, and dispatchActivityResult turns the pay page's result into such a report and a listener
 * call. A report without a result uses the order id kept by saveOrder, so that id must be saved
 * before such a report.
 */
package cn.mibetia.supersdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.InitData;
import cn.mibetia.supersdk.bean.PayListData;
import cn.mibetia.supersdk.bean.PayRequest;
import cn.mibetia.supersdk.bean.PayResult;
import cn.mibetia.supersdk.channel.open.ChannelType;
import cn.mibetia.supersdk.data.DataManager;
import cn.mibetia.supersdk.data.SdkConstants.NetworkConfig;
import cn.mibetia.supersdk.data.SdkConstants.PrefKeys;
import cn.mibetia.supersdk.data.SdkConstants.Protocol;
import cn.mibetia.supersdk.data.SdkConstants.ServerUrls;
import cn.mibetia.supersdk.network.HttpRequest;
import cn.mibetia.supersdk.network.HttpSender;
import cn.mibetia.supersdk.open.SuperPayListener;
import cn.mibetia.supersdk.parser.CommonParser;
import cn.mibetia.supersdk.parser.OrderParser;
import cn.mibetia.supersdk.parser.ParserHttpCallback;
import cn.mibetia.supersdk.parser.PayListParser;
import cn.mibetia.supersdk.parser.QueryTxBalanceParser;
import cn.mibetia.supersdk.status.ResultCodes;
import cn.mibetia.supersdk.ui.view.SDKDialog;
import cn.mibetia.supersdk.util.LogUtil;
import cn.mibetia.supersdk.util.ResourceUtil;
import cn.mibetia.supersdk.util.StringUtil;
import cn.mibetia.supersdk.util.permission.PermissionHelper;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * 原生支付管理器
 */
public class NativePayManager {

    /**
     * Sent as platformid with each order, and the prefix isValidOrder demands of any id before it
     * is reported.
     */
    public static final String PLATFORM_ID = "1246";

    private static final String TAG = LogUtil.makeLogTag("NativePayManager");

    /**
     * Used by openWechatPay; dispatchActivityResult acts only when the code given as payCode
     * matches the result's, so callers pass this value there.
     */
    public static final int REQUEST_CODE_PAY = 666;

    /**
     * 获取支付列表
     *
     * @param context       Context
     * @param apiCallback   获取支付列表回调
     */
    public static void queryPayList(final Context context, final ApiCallback<PayListData> apiCallback)
    {
        Map<String, String> params = new HashMap<>();
        params.put(Protocol.KEY, String.valueOf(Protocol.PAY_LIST));
        // The stored user data is read without a null check, so a user must be saved before the
        // pay list is asked for.
        params.put("openid", DataManager.getInstance().getUserData(context).getOpenId());
        PayListParser parser = new PayListParser(context, Protocol.PAY_LIST, new NativePayManager$1(apiCallback, context));
        new HttpSender().sendAsync(context, ServerUrls.PAY_CENTER_INTERFACE_URL, params, NetworkConfig.HTTP_METHOD_POST, null,
                new ParserHttpCallback(parser), NetworkConfig.CHARSET_UTF8, true);
    }

    /**
     * 请求发起平台支付
     *
     * @param context       Context
     * @param payRequest    {@link PayRequest}
     * @param apiCallback   {@link ApiCallback<PayResult>}
     */
    public static void requestPay(Context context, PayRequest payRequest, ApiCallback<PayResult> apiCallback) {
        Map<String, String> params = new HashMap<>();
        params.put(Protocol.KEY, String.valueOf(Protocol.ORDER));
        params.put("openid", payRequest.getOpenId());
        params.put("productid", payRequest.getProductId());
        params.put("productname", payRequest.getProductName());
        params.put("price", String.valueOf(payRequest.getPrice()));
        params.put("count", String.valueOf(payRequest.getCount()));
        params.put("cporderid", payRequest.getCpOrderId());
        params.put("serverid", payRequest.getServerId());
        params.put("roleid", payRequest.getRoleId());
        params.put("extra", payRequest.getExtra());
        params.put("channelextra", payRequest.getChannelExtra());
        params.put("platformid", PLATFORM_ID);
        OrderParser parser = new OrderParser(context, Protocol.ORDER, new NativePayManager$2(apiCallback, context));
        new HttpSender().sendAsync(context, ServerUrls.PAY_CENTER_INTERFACE_URL, params, NetworkConfig.HTTP_METHOD_POST, null,
                new ParserHttpCallback(parser), NetworkConfig.CHARSET_UTF8, true);
    }

    /**
     * 上传支付结果
     */
    public static void reportPayResult(Context context, int stage, PayRequest payRequest, PayResult payResult) {
        // stage is passed with both the request and the result.
        // Without a result, the saved order is the one reported.
        String orderId = payResult != null ? payResult.getOrderId()
                : context.getSharedPreferences(PrefKeys.PREF_CORE_DATA, Context.MODE_PRIVATE).getString(PrefKeys.PREF_ORDER, null);
        // Stops here, with a warning only, when there is no order to report or it is not one of
        // this platform's: null, "" or "9001" stop, "1246xyz" goes on.
        if (!isValidOrder(orderId)) {
            LogUtil.w(TAG, "no order to report: " + orderId);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(Protocol.KEY, String.valueOf(Protocol.PAY_RESULT));
        params.put("orderid", orderId);
        params.put("stage", String.valueOf(stage));
        // The balance query below is sent right after this, not from the report's answer.
        new HttpSender().sendAsync(context, ServerUrls.PAY_CENTER_INTERFACE_URL, params, NetworkConfig.HTTP_METHOD_POST, null,
                new ParserHttpCallback(new CommonParser(context, Protocol.PAY_RESULT, null)), NetworkConfig.CHARSET_UTF8, true);
        // A channel that pays from a balance: the balance, then the amount taken from it (NativePayManager$3)
        if (stage == ResultCodes.PAY_OK && payRequest != null
                && SdkCore.getInstance().getChannel().getChannelType() == ChannelType.BALANCE) {
            // Reached only for a successful pay with its request known on a balance channel;
            // dispatchActivityResult passes no request, so its reports never get here.
            Map<String, String> query = new HashMap<>();
            query.put(Protocol.KEY, String.valueOf(Protocol.TX_BALANCE));
            query.put("openid", payRequest.getOpenId());
            QueryTxBalanceParser parser = new QueryTxBalanceParser(context, Protocol.TX_BALANCE,
                    new NativePayManager$3(context, payRequest, orderId));
            new HttpSender().sendAsync(context, ServerUrls.PAY_CENTER_INTERFACE_URL, query, NetworkConfig.HTTP_METHOD_POST, null,
                    new ParserHttpCallback(parser), NetworkConfig.CHARSET_UTF8, true);
        }
    }

    /**
     * 判断是否业务线支付订单号
     *
     * @param orderId 业务线支付订单号
     * @return 业务线支付订单号判定
     */
    private static boolean isValidOrder(String orderId) {
        // The prefix must lead: "1246001" passes, "0011246" does not.
        return !StringUtil.isEmpty(orderId) && orderId.startsWith(PLATFORM_ID);
    }


    /**
     * False until init data is stored, and while that data has pay turned off.
     */
    public static boolean isPaySupported(Context context) {
        InitData initData = DataManager.getInstance().getInitData(context);
        return initData != null && initData.isPayEnabled();
    }

    /**
     * 是否可支付
     */
    private static boolean isPayReady(Context context) {
        // Adds a network check to isPaySupported; either one failing makes checkPayEnvironment
        // show its alert.
        return isPaySupported(context) && HttpRequest.getNetworkType(context) != HttpRequest.TYPE_NONE;
    }

    /**
     * The context is cast to Activity, so it must be one; with the permission already held nothing
     * is shown.
     */
    public static void requestPayPermission(Context context) {
        // Pay pages keep their files in external storage: without access, the app's settings (NativePayManager$5)
        if (!PermissionHelper.hasStorageRWPermission(context)) {
            SDKDialog.showAlert((Activity) context, ResourceUtil.getString(context, "super_pay_permission"),
                    ResourceUtil.getString(context, "super_settings"), new NativePayManager$5((Activity) context));
        }
    }

    /**
     * One alert covers both causes, no usable init data or no network, and its button opens the
     * app settings either way; context must be an Activity.
     */
    public static void checkPayEnvironment(Context context) {
        if (!isPayReady(context)) {
            SDKDialog.showAlert((Activity) context, ResourceUtil.getString(context, "super_pay_not_ready"),
                    ResourceUtil.getString(context, "super_settings"), new NativePayManager$5((Activity) context));
        }
    }


    /**
     * Keeps the id that reports without a result fall back to; a later call replaces it, and apply
     * puts it in memory at once and on disk later.
     */
    public static void saveOrder(Context context, String orderId) {
        context.getSharedPreferences(PrefKeys.PREF_CORE_DATA, Context.MODE_PRIVATE).edit()
                .putString(PrefKeys.PREF_ORDER, orderId).apply();
    }

    /**
     * 计算签名
     */
    public static String buildSign(String payPolicy, long timestamp) {
        // The result depends on both payPolicy and timestamp, so the same policy signed at a
        // different time gives a different value.
        // Lowercase hex MD5 of the policy, the time and the game's sign key.
        String signKey = DataManager.getInstance().getGlobalData(SdkCore.getInstance().getContext()).getSignKey();
        try {
            // MD5 over the UTF-8 text of payPolicy, the timestamp in decimal and the key, joined
            // with no separator: policy "p" at 42 hashes "p42" followed by the key.
            byte[] digest = MessageDigest.getInstance("MD5").digest((payPolicy + timestamp + signKey).getBytes("UTF-8"));
            StringBuilder sign = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps each byte at two digits, so 0x0a gives "0a" and -1 gives "ff", and
                // the 16-byte digest always makes 32 characters.
                sign.append(String.format("%02x", b));
            }
            return sign.toString();
        } catch (Exception e) {
            LogUtil.e(TAG, "buildSign error: ", e);
            // Callers get an empty string, not an exception, when the digest cannot be built.
            return "";
        }
    }

    public static void dispatchActivityResult(Activity activity, int requestCode, int resultCode, Intent data, int payCode) {
        // Results for other request codes are ignored, so this can be called for every activity
        // result.
        if (requestCode != payCode) {
            return;
        }
        // Used without a null check, so a pay listener must be set before the pay page returns.
        SuperPayListener listener = SdkCore.getInstance().payListener;
        // Only RESULT_OK counts as paid; any other code is reported as a cancel. Each report goes
        // before the listener call and uses the saved order.
        if (resultCode == Activity.RESULT_OK) {
            reportPayResult(activity, ResultCodes.PAY_OK, null, null);
            listener.onComplete();
        } else {
            reportPayResult(activity, ResultCodes.PAY_CANCEL, null, null);
            listener.onCancel();
        }
    }

    /**
     * 打开支付链接
     */
    public static void openWechatPay(Activity context, String url) {
        // Uses REQUEST_CODE_PAY, so the matching dispatchActivityResult call must pass that value
        // as payCode.
        openPayUrl(context, url, REQUEST_CODE_PAY);
    }

    public static void openPayUrl(final Activity context, final String url, final int requestCode) {
        // Posted so the intent starts and any alert shows on the main thread, whatever thread
        // calls this.
        new Handler(Looper.getMainLooper()).post(new NativePayManager$4(url, context, requestCode));
    }


}
