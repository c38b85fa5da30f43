package cn.mibetia.supersdk.core;

import android.content.Context;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.ActivateData;
import cn.mibetia.supersdk.bean.InitData;

import com.bangcle.andJni.JniLib1563348746;

/**
 * 初始化 API 调用桥接器
 */
public class InitBridge {


    /**
     * The config result arrives as ActivateData through callback.
     */
    public static void loadConfig(Context context, final ApiCallback<ActivateData> callback) {
        JniLib1563348746.cV(new Object[]{context, callback, 756});
    }



    /**
     * isFirst is autoboxed into the array. The result arrives as InitData.
     */
    public static void initSdk(Context context, boolean isFirst, final ApiCallback<InitData> callback) {
        JniLib1563348746.cV(new Object[]{context, isFirst, callback, 757});
    }

    private static void notifyError(ApiCallback callback, int code, String message) {
        JniLib1563348746.cV(new Object[]{callback, code, message, 758});
    }

    private static <T> void notifySuccess(final ApiCallback<T> callback, final T data) {
        JniLib1563348746.cV(new Object[]{callback, data, 759});
    }
}
