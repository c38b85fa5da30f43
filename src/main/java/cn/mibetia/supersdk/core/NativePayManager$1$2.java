/*
 * Runnable posted to the main looper by NativePayManager$1 that reports a failed pay-list request
 * to its callback, keeping the code as given and picking the text in run.
 */
package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.status.ResultCodes;
import cn.mibetia.supersdk.util.StringUtil;

/**
 * 消息为空时使用错误码对应的默认消息
 */
class NativePayManager$1$2 implements Runnable {

    final NativePayManager$1 outer;
    final int code;
    final String message;

    NativePayManager$1$2(NativePayManager$1 outer, int code, String message) {
        this.outer = outer;
        this.code = code;
        this.message = message;
    }

    public void run() {
        outer.callback.onError(code, !StringUtil.isEmpty(message) ? message : ResultCodes.getErrorMessage(outer.context, code));
    }

}
