/*
 * Passes tags and messages straight to android.util.Log, with one helper that shortens a tag to
 * the length Android accepts.
 */
package cn.mibetia.supersdk.util;

import android.util.Log;

public class LogUtil {

    /**
     * Android cuts log tags at 23 characters.
     */
    private static final int MAX_TAG_LENGTH = 23;

    public static String makeLogTag(String name) {
        // A 30-character name keeps only its first 23 characters, and a name of 23 characters or
        // fewer comes back unchanged. A null name throws.
        return name.length() > MAX_TAG_LENGTH ? name.substring(0, MAX_TAG_LENGTH) : name;
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
