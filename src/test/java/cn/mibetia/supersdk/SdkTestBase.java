/*
 * Gives each Robolectric test a fresh SDK. Before each test it resets SuperThirdSdk, clears the
 * SdkCore and DataManager singletons by reflection, points the app's meta-data at a shared
 * SdkServer and starts an Activity. Subclasses drive the SDK through initSdk and login. They then
 * call await, which runs main-thread work until the callbacks they expect have fired. The server
 * starts once and is kept for the whole run, and its recorded requests are cleared before each
 * test.
 */
package cn.mibetia.supersdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import cn.mibetia.supersdk.channel.SuperThirdSdk;
import cn.mibetia.supersdk.core.SdkCore;
import cn.mibetia.supersdk.data.DataManager;
import cn.mibetia.supersdk.data.SdkConstants;
import cn.mibetia.supersdk.open.InitInfo;
import cn.mibetia.supersdk.open.SuperInitListener;
import cn.mibetia.supersdk.open.SuperLogin;
import cn.mibetia.supersdk.open.SuperLoginListener;
import cn.mibetia.supersdk.server.SdkServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * A new install of the game for each test: the channel's stand-in reset, the SDK's singletons
 * gone, the meta-data pointing at one server stand-in, and a started Activity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {

    /**
     * Static, so one server serves every test. It is started lazily in setUpSdk with the app id
     * and sign key read from the assets.
     */
    protected static SdkServer server;
    protected Application app;
    protected Activity activity;
    /** The game's meta-data; call installMeta() after changing it. */
    protected Bundle meta;

    @Before
    public void setUpSdk() throws Exception {
        // The channel and both singletons are reset first, so no object left from an earlier test
        // carries its state into this one.
        SuperThirdSdk.reset();
        clearInstance(SdkCore.class);
        clearInstance(DataManager.class);
        app = RuntimeEnvironment.getApplication();
        if (server == null) {
            server = SdkServer.start(asset(SdkConstants.FilePaths.APP_ID_FILE), asset(SdkConstants.FilePaths.SIGN_KEY_FILE));
        }
        // Cleared for each test because tests count the recorded requests, for example four in the
        // retry test.
        server.requests.clear();
        meta = new Bundle();
        meta.putString(SdkConstants.NetworkConfig.SERVER_URL_KEY, server.getUrl());
        installMeta();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    protected void installMeta() {
        // A copy of meta is installed, so later edits to the field take effect only when
        // installMeta is called again.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = new Bundle(meta);
    }

    private static void clearInstance(Class<?> type) throws Exception {
        // This expects a static field named instance on the class; setting it to null drops the
        // object left by the previous test.
        Field field = type.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    private String asset(String name) throws Exception {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(app.getAssets().open(name)))) {
            // Only the first line of the asset is used, trimmed of surrounding whitespace. An
            // empty file makes readLine return null, and setup fails.
            return reader.readLine().trim();
        }
    }

    /** Runs the main thread's work until done is true, for 10 s at most. */
    protected static void await(BooleanSupplier done) {
        // The deadline uses the wall clock, not the paused looper's clock, because work on other
        // threads moves in real time.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Runs the queued main-thread tasks, then sleeps briefly so other threads can make
            // progress before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected void initSdk() {
        // A one-slot array lets the anonymous listener write the outcome. Boolean.TRUE marks
        // success, and a String holds the failure message.
        final Object[] result = new Object[1];
        SdkCore.getInstance().init(activity, new InitInfo(), new SuperInitListener() {
            @Override
            public void onSuccess() {
                result[0] = Boolean.TRUE;
            }

            @Override
            public void onFail(String errorMsg) {
                result[0] = errorMsg;
            }
        });
        await(() -> result[0] != null);
        // An identity check against Boolean.TRUE, so any other stored value is treated as the
        // error message.
        if (result[0] != Boolean.TRUE) {
            fail("init failed: " + result[0]);
        }
    }

    /** Init, then login as the channel's player p1; returns what the game got. */
    protected SuperLogin login() {
        initSdk();
        // Sets the player that SuperThirdSdk hands back when the SDK logs in.
        SuperThirdSdk.player = new SuperLogin("p1", "t1", "n1");
        final SuperLogin[] result = new SuperLogin[1];
        SdkCore.getInstance().login(activity, new SuperLoginListener() {
            @Override
            public void onLoginSuccess(SuperLogin login) {
                result[0] = login;
            }

            @Override
            public void onLoginFail(String errorMsg) {
                fail("login failed: " + errorMsg);
            }

            @Override
            public void onLoginCancel() {
                fail("login cancelled");
            }

            // The switch and notice callbacks are ignored, and only a success ends the wait below.
            @Override
            public void onSwitchAccountSuccess(SuperLogin login) {
            }

            @Override
            public void onNoticeGameToSwitchAccount() {
            }
        });
        await(() -> result[0] != null);
        return result[0];
    }
}
