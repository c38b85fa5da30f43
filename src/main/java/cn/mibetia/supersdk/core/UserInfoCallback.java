package cn.mibetia.supersdk.core;

import android.app.Activity;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.InitData;

import com.bangcle.andJni.JniLib1563348746;

/**
 * The result of a user-info request: onSuccess expects InitData, and onError receives a code and a
 * message.
 */
class UserInfoCallback implements ApiCallback {
    final SdkCore core;
    final Activity activity;

    UserInfoCallback(SdkCore core, Activity activity) {
        this.core = core;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        // A payload of any other type throws ClassCastException here, and null passes through the
        // cast.
        this.onUserInfoSuccess((InitData) data);
    }

    public void onUserInfoSuccess(InitData data) {
        JniLib1563348746.cV(new Object[]{this, data, 638});
    }

    @Override
    public void onError(int code, String msg) {
        JniLib1563348746.cV(new Object[]{this, code, msg, 639});
    }
}
