/*
 * Takes the channel SDK's pay outcome for the order PayCallback got, reports it to the server
 * through NativePayManager, then tells the game's pay listener.
 */
package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.bean.PayRequest;
import cn.mibetia.supersdk.data.DataManager;
import cn.mibetia.supersdk.open.SuperPayListener;
import cn.mibetia.supersdk.status.ResultCodes;

class PayListenerImpl implements SuperPayListener {
    final PayCallback parent;

    PayListenerImpl(PayCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        // The player and the amount, for a channel that pays from a balance.
        PayRequest request = new PayRequest();
        request.setOpenId(DataManager.getInstance().getUserData(parent.activity).getOpenId());
        request.setPrice(parent.info.getPrice());
        // Only a completed pay sends a PayRequest with the player and price; cancel and fail send
        // their code with none.
        NativePayManager.reportPayResult(parent.activity, ResultCodes.PAY_OK, request, null);
        parent.core.payListener.onComplete();
    }

    @Override
    public void onCancel() {
        NativePayManager.reportPayResult(parent.activity, ResultCodes.PAY_CANCEL, null, null);
        parent.core.payListener.onCancel();
    }

    @Override
    public void onFail(String errorMsg) {
        NativePayManager.reportPayResult(parent.activity, ResultCodes.PAY_ERR, null, null);
        // notifyPayFail posts the game's onFail to the main looper, where onComplete and onCancel
        // call the listener on the calling thread.
        parent.core.notifyPayFail(errorMsg);
    }
}
