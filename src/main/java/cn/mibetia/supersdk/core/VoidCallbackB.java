package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.open.SimpleCallback;
import cn.mibetia.supersdk.open.SuperLogin;

import com.bangcle.andJni.JniLib1563348746;

/**
 * SimpleCallback holding a SuperLogin so that login can be finished once the callback fires. It
 * expects a null payload.
 */
class VoidCallbackB implements SimpleCallback {
    final SdkCore core;
    final SuperLogin login;

    VoidCallbackB(SdkCore core, SuperLogin login) {
        this.core = core;
        this.login = login;
    }

    @Override
    public void callback(Object data) {
        this.onVoidResultB((Void) data);
    }

    public void onVoidResultB(Void result) {
        JniLib1563348746.cV(new Object[]{this, result, 644});
    }
}
