/*
 * Runs ExampleGame end to end under Robolectric. It starts an SdkServer with the app id and sign
 * key read from the app's assets, and puts the server's URL into the package's meta-data under
 * SERVER_URL_KEY. It then sets the channel player on SuperThirdSdk and builds the activity.
 * Finally it pumps the main looper until the game sets finished or 30 seconds pass, then stops the
 * server and asserts that the game finished.
 */
package cn.mibetia.example;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import cn.mibetia.supersdk.channel.SuperThirdSdk;
import cn.mibetia.supersdk.data.SdkConstants;
import cn.mibetia.supersdk.open.SuperLogin;
import cn.mibetia.supersdk.server.SdkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Starts the example game under Robolectric, with the server's stand-in on a loopback port (the
 * game's meta-data points the SDK at it) and the channel's stand-in signing in one player.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkServer server = SdkServer.start(asset(app, SdkConstants.FilePaths.APP_ID_FILE), asset(app, SdkConstants.FilePaths.SIGN_KEY_FILE));
        Bundle meta = new Bundle();
        meta.putString(SdkConstants.NetworkConfig.SERVER_URL_KEY, server.getUrl());
        // The meta-data and the player are set before buildActivity because setup() runs onCreate,
        // which calls init straight away.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        SuperThirdSdk.player = new SuperLogin("player1", "channel-token-1", "Player One");

        ExampleGame game = Robolectric.buildActivity(ExampleGame.class).setup().get();
        long end = System.currentTimeMillis() + 30000;
        while (!game.finished && System.currentTimeMillis() < end) {
            // Drains queued main-looper work so that posted callbacks run; the 10 ms sleep gives
            // background work time between drains.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The server is stopped before the assert, so it shuts down even when the game did not
        // finish.
        server.stop();
        assertTrue("the game did not finish", game.finished);
    }

    private static String asset(Application app, String name) throws Exception {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(app.getAssets().open(name)))) {
            // Only the first line of the asset is used, trimmed; an empty asset makes readLine
            // return null and this line throws.
            return reader.readLine().trim();
        }
    }
}
