package cn.mibetia.supersdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class DebugUtil {

    /**
     * Shows a short message on the main thread, whichever thread calls it.
     */
    public static void showMessage(final Context context, final String msg) {
        // context is held until the posted toast runs, after this method returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
