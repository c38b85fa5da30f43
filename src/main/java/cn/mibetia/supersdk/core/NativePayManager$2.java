package cn.mibetia.supersdk.core;

import android.content.Context;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.PayResult;

import com.bangcle.andJni.JniLib1563348746;

/**
 * Same structure as NativePayManager$1, but for PayResult.
 */
final class NativePayManager$2 implements ApiCallback {

    final ApiCallback callback;
    final Context context;

    NativePayManager$2(ApiCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Object param) {
        onPayResult((PayResult) param);
    }

    /**
     * Casting at this point means a wrong result type fails before the handler runs.
     */
    public void onPayResult(PayResult param) {
        JniLib1563348746.cV(new Object[]{this, param, 762});
    }

    @Override
    public void onError(int code, String msg) {
        JniLib1563348746.cV(new Object[]{this, code, msg, 763});
    }

}
