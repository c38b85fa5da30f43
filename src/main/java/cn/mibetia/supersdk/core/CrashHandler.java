/*
 * Process-wide uncaught-exception handler: init installs the one instance as the default handler
 * and keeps the handler it replaces, and each crash is logged, appended to a file, then passed to
 * that earlier handler.
 */
package cn.mibetia.supersdk.core;

import android.content.Context;

import cn.mibetia.supersdk.util.LogUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 异常捕获器 CrashHandler
 *
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = LogUtil.makeLogTag("CrashHandler");

    /**
     * Null when nothing was installed before init; the crash then goes no further.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private static CrashHandler INSTANCE = new CrashHandler();
    private Context mContext;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The application context lives as long as the process; until init sets it, no crash file
        // is written.
        mContext = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Stops a repeated init from storing this handler as its own predecessor, which would make
        // uncaughtException call itself.
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Called by the runtime on the crashing thread.
        // Logs the stack trace, appends it to crash.log in the app's files dir, then hands on.
        StringWriter trace = new StringWriter();
        ex.printStackTrace(new PrintWriter(trace));
        LogUtil.e(TAG, "uncaughtException in thread " + thread.getName() + ": " + trace);
        if (mContext != null) {
            // Append mode keeps entries from earlier crashes.
            try (FileWriter writer = new FileWriter(new File(mContext.getFilesDir(), "crash.log"), true)) {
                writer.write(System.currentTimeMillis() + " " + thread.getName() + "\n" + trace + "\n");
            } catch (IOException e) {
                LogUtil.w(TAG, "cannot write crash.log", e);
            }
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

}
