/*
 * Main-thread runnable reporting an order failure to the callback of NativePayManager$2 with its
 * code, using that code's resource text when the message is empty.
 */
package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.status.ResultCodes;
import cn.mibetia.supersdk.util.StringUtil;

class NativePayManager$2$2 implements Runnable {

    final NativePayManager$2 outer;
    final int code;
    final String message;

    NativePayManager$2$2(NativePayManager$2 outer, int code, String message) {
        this.outer = outer;
        this.code = code;
        this.message = message;
    }

    public void run() {
        outer.callback.onError(code, !StringUtil.isEmpty(message) ? message : ResultCodes.getErrorMessage(outer.context, code));
    }

}
