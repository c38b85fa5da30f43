package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.open.SuperPayListener;

import com.bangcle.andJni.JniLib1563348746;

/**
 * Pay listener tied to one PayCallback, so its events stay with the request that created it.
 */
class PayListenerImpl implements SuperPayListener {
    final PayCallback parent;

    PayListenerImpl(PayCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        JniLib1563348746.cV(new Object[]{this, 657});
    }

    @Override
    public void onCancel() {
        JniLib1563348746.cV(new Object[]{this, 656});
    }

    @Override
    public void onFail(String errorMsg) {
        JniLib1563348746.cV(new Object[]{this, errorMsg, 658});
    }
}
