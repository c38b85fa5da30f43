/*
 * Both outcomes post this object to the main looper, so bindSuccess or bindFail runs on the main
 * thread whatever thread the answer arrived on. failed and message are set before the post, so run
 * reads them.
 */
package cn.mibetia.supersdk.core;

import android.os.Handler;
import android.os.Looper;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.UserInfo;
import cn.mibetia.supersdk.open.SuperRoleBindListener;

/**
 * The server's answer to a role bind: bindSuccess or bindFail(message) reaches the game's listener
 * on the main thread (run).
 */
class RoleBindCallback implements ApiCallback<UserInfo>, Runnable {
    final SdkCore core;
    final SuperRoleBindListener listener;
    private boolean failed;
    private String message;

    RoleBindCallback(SdkCore core, SuperRoleBindListener listener) {
        this.core = core;
        this.listener = listener;
    }

    @Override
    public void onSuccess(UserInfo data) {
        // The UserInfo is not used; only the fact of success reaches the listener.
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void onError(int code, String msg) {
        failed = true;
        message = msg;
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        if (failed) {
            listener.bindFail(message);
        } else {
            listener.bindSuccess();
        }
    }
}
