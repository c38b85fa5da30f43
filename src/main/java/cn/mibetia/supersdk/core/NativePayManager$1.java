package cn.mibetia.supersdk.core;

import android.content.Context;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.PayListData;

import com.bangcle.andJni.JniLib1563348746;

/**
 * Wraps the caller's callback. Keeps the context so error text can be looked up later.
 */
final class NativePayManager$1 implements ApiCallback {

    final ApiCallback callback;
    final Context context;

    NativePayManager$1(ApiCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Object result) {
        onPayListResult((PayListData) result);
    }

    /**
     * Casting at this point means a wrong result type fails before the handler runs.
     */
    public void onPayListResult(PayListData result) {
        JniLib1563348746.cV(new Object[]{this, result, 760});
    }

    @Override
    public void onError(int code, String msg) {
        JniLib1563348746.cV(new Object[]{this, code, msg, 761});
    }

}
