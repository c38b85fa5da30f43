/*
 * Runnable posted to the main looper by NativePayManager$2 that hands the order's PayResult to
 * that wrapper's callback.
 */
package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.bean.PayResult;

class NativePayManager$2$1 implements Runnable {

    final NativePayManager$2 outer;
    final PayResult result;

    NativePayManager$2$1(NativePayManager$2 outer, PayResult result) {
        this.outer = outer;
        this.result = result;
    }

    public void run() {
        outer.callback.onSuccess(result);
    }

}
