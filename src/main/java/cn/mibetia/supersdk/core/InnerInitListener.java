package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.open.SuperInitListener;

import com.bangcle.andJni.JniLib1563348746;

/**
 * Init listener the core hands to lower layers, so their results reach SdkCore before the game
 * listener.
 */
class InnerInitListener implements SuperInitListener {
    final SdkCore core;

    InnerInitListener(SdkCore core) {
        this.core = core;
    }

    @Override
    public void onSuccess() {
        JniLib1563348746.cV(new Object[]{this, 646});
    }

    @Override
    public void onFail(String errorMsg) {
        JniLib1563348746.cV(new Object[]{this, errorMsg, 645});
    }
}
