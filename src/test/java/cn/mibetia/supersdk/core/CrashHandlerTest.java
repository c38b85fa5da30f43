/*
 * Checks that CrashHandler, once given a context, writes an uncaught exception to crash.log in the
 * app's files directory. It also checks that the same exception still reaches the handler that was
 * installed before CrashHandler.
 */
package cn.mibetia.supersdk.core;

import static org.junit.Assert.*;

import android.content.Context;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    @Test
    public void handsCrashOn() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] seen = new Throwable[1];
        // Installed before init, so it is the handler in place when CrashHandler is set up.
        // assertSame below passes only if CrashHandler forwards to it.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> seen[0] = e);
        Context ctx = RuntimeEnvironment.getApplication();
        CrashHandler.getInstance().init(ctx);
        RuntimeException boom = new RuntimeException("boom");
        Thread t = new Thread(() -> {
            throw boom;
        });
        t.start();
        // join returns only after the thread has died, and by then its uncaught-exception handling
        // has run.
        t.join();
        // The original handler is restored before the asserts, so a failing assert does not leave
        // the recorder installed for other tests.
        Thread.setDefaultUncaughtExceptionHandler(before);
        assertSame(boom, seen[0]);
        assertTrue(Files.readString(ctx.getFilesDir().toPath().resolve("crash.log")).contains("boom"));
    }
}
