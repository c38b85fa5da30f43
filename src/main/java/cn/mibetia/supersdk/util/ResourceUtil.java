package cn.mibetia.supersdk.util;

import android.content.Context;

public class ResourceUtil {

    /**
     * The string resource of the given name in the app's package, or null where there is none.
     */
    public static String getString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        // getIdentifier returns 0 when there is no match, and getString cannot take 0.
        return id == 0 ? null : context.getString(id);
    }
}
