package cn.mibetia.supersdk.core;

import android.os.Handler;
import android.os.Looper;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.AccountInfo;
import cn.mibetia.supersdk.open.SuperCheckBindValidListener;
import cn.mibetia.supersdk.status.ResultCodes;

/**
 * The server's answer to a bind-validity check, given to the game's listener on the main thread
 * (run): the role's info means valid(true), ROLE_QUERY_ERR (role not bound) valid(false), any
 * other error fail(message).
 */
class BindValidCallback implements ApiCallback<AccountInfo>, Runnable {
    final SdkCore core;
    final SuperCheckBindValidListener listener;
    /**
     * These fields are written before the post, and run reads them on the main thread. Use one
     * instance per request, or results would mix.
     */
    private boolean failed;
    private int code;
    private String message;

    BindValidCallback(SdkCore core, SuperCheckBindValidListener listener) {
        this.core = core;
        this.listener = listener;
    }

    @Override
    public void onSuccess(AccountInfo data) {
        // data is not read: a successful answer alone means the binding is valid.
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void onError(int code, String msg) {
        failed = true;
        this.code = code;
        message = msg;
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        if (!failed) {
            listener.valid(true);
        } else if (code == ResultCodes.ROLE_QUERY_ERR) {
            listener.valid(false);
        } else {
            listener.fail(message);
        }
    }
}
