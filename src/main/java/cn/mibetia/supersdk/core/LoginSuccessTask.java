/*
 * Run on the UI thread by UnionLoginCallback once the server has accepted the channel login; hands
 * the SuperLogin to its union-login listener.
 */
package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.open.SuperLogin;

class LoginSuccessTask implements Runnable {
    final UnionLoginCallback parent;
    final SuperLogin login;

    LoginSuccessTask(UnionLoginCallback parent, SuperLogin login) {
        this.parent = parent;
        this.login = login;
    }

    @Override
    public void run() {
        this.parent.listener.onSuccess(this.login);
    }
}
