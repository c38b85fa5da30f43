package cn.mibetia.supersdk.core;

import android.app.Activity;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.UserData;
import cn.mibetia.supersdk.channel.open.SuperUnionLoginListener;

import com.bangcle.andJni.JniLib1563348746;

/**
 * Holds the game's SuperUnionLoginListener and the Activity for the nested tasks below, which
 * reach them through parent.
 */
class UnionLoginCallback implements ApiCallback {
    final SdkCore core;
    final SuperUnionLoginListener listener;
    final Activity activity;

    UnionLoginCallback(SdkCore core, SuperUnionLoginListener listener, Activity activity) {
        this.core = core;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onSuccess(final Object data) {
        // Expects UserData. Any other type throws ClassCastException, and null passes through.
        this.onUnionUserData((UserData) data);
    }

    public void onUnionUserData(final UserData userData) {
        JniLib1563348746.cV(new Object[]{this, userData, 653});
    }

    @Override
    public void onError(int code, String msg) {
        JniLib1563348746.cV(new Object[]{this, code, msg, 654});
    }
}
