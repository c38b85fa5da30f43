/*
 * Run on the UI thread by UnionLoginCallback.onError; gives the listener the server's error code,
 * as decimal text, through onFail.
 */
package cn.mibetia.supersdk.core;

class UnionLoginFailTask implements Runnable {
    final UnionLoginCallback parent;
    final int code;

    UnionLoginFailTask(UnionLoginCallback parent, int code) {
        this.parent = parent;
        this.code = code;
    }

    @Override
    public void run() {
        this.parent.listener.onFail(String.valueOf(this.code));
    }
}
