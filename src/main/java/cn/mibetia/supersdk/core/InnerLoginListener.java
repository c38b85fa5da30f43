package cn.mibetia.supersdk.core;

import android.app.Activity;

import cn.mibetia.supersdk.open.SuperLogin;
import cn.mibetia.supersdk.open.SuperLoginListener;

import com.bangcle.andJni.JniLib1563348746;

/**
 * Login listener the core passes downward, so that channel login events are handled inside SdkCore
 * before any game callback. It keeps the Activity that started the login.
 */
class InnerLoginListener implements SuperLoginListener {
    final SdkCore core;
    final Activity activity;

    InnerLoginListener(SdkCore core, Activity activity) {
        this.core = core;
        this.activity = activity;
    }

    @Override
    public void onSwitchAccountSuccess(SuperLogin login) {
        JniLib1563348746.cV(new Object[]{this, login, 651});
    }

    @Override
    public void onLoginSuccess(SuperLogin login) {
        JniLib1563348746.cV(new Object[]{this, login, 649});
    }

    @Override
    public void onLoginCancel() {
        JniLib1563348746.cV(new Object[]{this, 647});
    }

    @Override
    public void onNoticeGameToSwitchAccount() {
        JniLib1563348746.cV(new Object[]{this, 650});
    }

    @Override
    public void onLoginFail(String errorMsg) {
        JniLib1563348746.cV(new Object[]{this, errorMsg, 648});
    }
}
