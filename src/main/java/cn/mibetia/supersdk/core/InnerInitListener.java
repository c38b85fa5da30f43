/*
 * Passes the channel SDK's init answer, from UserInfoCallback.run, on to the game's init listener.
 */
package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.open.SuperInitListener;
import cn.mibetia.supersdk.status.ResultCodes;

class InnerInitListener implements SuperInitListener {
    final SdkCore core;

    InnerInitListener(SdkCore core) {
        this.core = core;
    }

    @Override
    public void onSuccess() {
        // The channel answers on the main thread, where its init was called (UserInfoCallback.run).
        SdkCore.setInitialized(this.core, true);
        this.core.initListener.onSuccess();
    }

    @Override
    public void onFail(String errorMsg) {
        // An empty errorMsg becomes the INIT_FAIL message; the flags stay unset, and the game
        // hears the failure on the main looper.
        SdkCore.callNotifyInitFail(this.core, SdkCore.callFormatMessage(this.core, this.core.getContext(), ResultCodes.INIT_FAIL, errorMsg));
    }
}
