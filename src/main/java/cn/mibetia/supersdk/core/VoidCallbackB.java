package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.open.SimpleCallback;
import cn.mibetia.supersdk.open.SuperLogin;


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
        SdkCore.callNotifyLoginSuccess(this.core, this.login);
    }
}
