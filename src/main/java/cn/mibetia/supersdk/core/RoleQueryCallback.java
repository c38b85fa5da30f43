package cn.mibetia.supersdk.core;

import android.os.Handler;
import android.os.Looper;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.RoleBindData;
import cn.mibetia.supersdk.open.SuperQueryRoleBindDataListener;
import cn.mibetia.supersdk.util.LogUtil;

/**
 * The server's answer to a role-bind query: whether the role is bound reaches the game's listener
 * on the main thread (run), a failure through RoleQueryFailRunnable.
 */
class RoleQueryCallback implements ApiCallback<RoleBindData>, Runnable {
    final SdkCore core;
    final SuperQueryRoleBindDataListener listener;
    private boolean bind;

    RoleQueryCallback(SdkCore core, SuperQueryRoleBindDataListener listener) {
        this.core = core;
        this.listener = listener;
    }

    @Override
    public void onSuccess(RoleBindData data) {
        // This is read on the calling thread before the post; a null data throws
        // NullPointerException here.
        bind = data.isBind();
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void onError(int code, String msg) {
        LogUtil.w(SdkCore.getTag(), "queryRoleIsBind: error " + code + ": " + msg);
        // Failure posts its own runnable, so run below handles success only. The code is only
        // logged.
        new Handler(Looper.getMainLooper()).post(new RoleQueryFailRunnable(core, listener));
    }

    @Override
    public void run() {
        listener.querySuccess(bind);
    }
}
