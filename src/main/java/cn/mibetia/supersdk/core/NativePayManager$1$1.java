/*
 * Runnable posted to the main looper by NativePayManager$1 that hands the pay list to that
 * wrapper's callback.
 */
package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.bean.PayListData;

class NativePayManager$1$1 implements Runnable {

    final NativePayManager$1 outer;
    final PayListData data;

    NativePayManager$1$1(NativePayManager$1 outer, PayListData data) {
        this.outer = outer;
        this.data = data;
    }

    public void run() {
        outer.callback.onSuccess(data);
    }

}
