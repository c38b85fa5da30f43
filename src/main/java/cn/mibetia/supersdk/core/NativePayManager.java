package cn.mibetia.supersdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.PayListData;
import cn.mibetia.supersdk.bean.PayRequest;
import cn.mibetia.supersdk.bean.PayResult;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1563348746;

/**
 * 原生支付管理器
 */
public class NativePayManager {

    /**
     * Public constant string, kept as text rather than an int.
     */
    public static final String PLATFORM_ID = "1246";

    private static final String TAG = LogUtil.makeLogTag("NativePayManager");

    /**
     * Request code for payment activities. dispatchActivityResult receives requestCode to compare
     * against it.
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
        // The pay list comes back through apiCallback.
        JniLib1563348746.cV(new Object[]{context, apiCallback, 774});
    }

    /**
     * 请求发起平台支付
     *
     * @param context       Context
     * @param payRequest    {@link PayRequest}
     * @param apiCallback   {@link ApiCallback<PayResult>}
     */
    public static void requestPay(Context context, PayRequest payRequest, ApiCallback<PayResult> apiCallback) {
        JniLib1563348746.cV(new Object[]{context, payRequest, apiCallback, 770});
    }

    /**
     * 上传支付结果
     */
    public static void reportPayResult(Context context, int stage, PayRequest payRequest, PayResult payResult) {
        // stage is passed with both the request and the result.
        JniLib1563348746.cV(new Object[]{context, stage, payRequest, payResult, 769});
    }

    /**
     * 判断是否业务线支付订单号
     *
     * @param orderId 业务线支付订单号
     * @return 业务线支付订单号判定
     */
    private static boolean isValidOrder(String orderId) {
        return JniLib1563348746.cZ(new Object[]{orderId, 771});
    }


    public static boolean isPaySupported(Context context) {
        return JniLib1563348746.cZ(new Object[]{context, 775});
    }

    /**
     * 是否可支付
     */
    private static boolean isPayReady(Context context) {
        return JniLib1563348746.cZ(new Object[]{context, 776});
    }

    public static void requestPayPermission(Context context) {
        JniLib1563348746.cV(new Object[]{context, 777});
    }

    public static void checkPayEnvironment(Context context) {
        JniLib1563348746.cV(new Object[]{context, 778});
    }


    /**
     * Stores orderId against the context.
     */
    public static void saveOrder(Context context, String orderId) {
        JniLib1563348746.cV(new Object[]{context, orderId, 773});
    }

    /**
     * 计算签名
     */
    public static String buildSign(String payPolicy, long timestamp) {
        // The result depends on both payPolicy and timestamp, so the same policy signed at a
        // different time gives a different value.
        return (String) JniLib1563348746.cL(new Object[]{payPolicy, timestamp, 766});
    }

    /**
     * Takes both requestCode and payCode, so the expected code is supplied by the caller.
     */
    public static void dispatchActivityResult(Activity activity, int requestCode, int resultCode, Intent data, int payCode) {
        JniLib1563348746.cV(new Object[]{activity, requestCode, resultCode, data, payCode, 767});
    }

    /**
     * 打开支付链接
     */
    public static void openWechatPay(Activity context, String url) {
        JniLib1563348746.cV(new Object[]{context, url, 772});
    }

    /**
     * requestCode is handed on so the result can be matched in onActivityResult.
     */
    public static void openPayUrl(final Activity context, final String url, final int requestCode) {
        JniLib1563348746.cV(new Object[]{context, url, requestCode, 768});
    }


}
