/*
 * Application subclass whose onCreate adds nothing to the platform's default start-up.
 */
package cn.mibetia.supersdk.channel;

import android.app.Application;

public class EwanMiApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
