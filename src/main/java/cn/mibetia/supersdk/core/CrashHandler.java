package cn.mibetia.supersdk.core;

import android.content.Context;

import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1563348746;

/**
 * 异常捕获器 CrashHandler
 *
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = LogUtil.makeLogTag("CrashHandler");

    /**
     * Holds the handler that was in place before init, so other exceptions can be passed along to
     * it.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Created eagerly when the class loads. The private constructor keeps this the only instance
     * built here.
     */
    private static CrashHandler INSTANCE = new CrashHandler();
    private Context mContext;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return (CrashHandler) JniLib1563348746.cL(new Object[]{749});
    }

    /**
     * Must run before any uncaught exception can reach this handler.
     */
    public void init(Context context) {
        JniLib1563348746.cV(new Object[]{this, context, 747});
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Called by the runtime on the crashing thread.
        JniLib1563348746.cV(new Object[]{this, thread, ex, 748});
    }

}
