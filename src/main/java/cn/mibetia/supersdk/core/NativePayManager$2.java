/*
 * Receives the order answer, casts success to PayResult, and posts either outcome to the main
 * looper through NativePayManager$2$1 or $2$2, so the caller's callback runs on the main thread.
 */
package cn.mibetia.supersdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.PayResult;

final class NativePayManager$2 implements ApiCallback {

    final ApiCallback callback;
    /**
     * Used by $2$2 to resolve default error text.
     */
    final Context context;

    NativePayManager$2(ApiCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Object param) {
        onPayResult((PayResult) param);
    }

    public void onPayResult(PayResult param) {
        new Handler(Looper.getMainLooper()).post(new NativePayManager$2$1(this, param));
    }

    @Override
    public void onError(int code, String msg) {
        new Handler(Looper.getMainLooper()).post(new NativePayManager$2$2(this, code, msg));
    }

}
