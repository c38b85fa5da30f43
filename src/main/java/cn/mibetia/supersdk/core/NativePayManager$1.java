/*
 * Receives the pay-list answer and posts either outcome to the main looper, through
 * NativePayManager$1$1 for the list or $1$2 for an error, so the caller's callback runs on the
 * main thread.
 */
package cn.mibetia.supersdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.PayListData;

final class NativePayManager$1 implements ApiCallback {

    final ApiCallback callback;
    /**
     * Needed by $1$2 to look up default error text.
     */
    final Context context;

    NativePayManager$1(ApiCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Object result) {
        onPayListResult((PayListData) result);
    }

    public void onPayListResult(PayListData result) {
        new Handler(Looper.getMainLooper()).post(new NativePayManager$1$1(this, result));
    }

    @Override
    public void onError(int code, String msg) {
        new Handler(Looper.getMainLooper()).post(new NativePayManager$1$2(this, code, msg));
    }

}
