/*
 * Exercises SdkCore.init against SdkServer. It covers the first activation request, failure when
 * no server can be reached, the retry dialog, a channel failure passed to the game, lifecycle
 * hooks with the online-time report, and the optional permission step with a delay. init returns
 * at once, so each test waits on result.
 */
package cn.mibetia.supersdk.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import cn.mibetia.supersdk.SdkTestBase;
import cn.mibetia.supersdk.channel.SuperThirdSdk;
import cn.mibetia.supersdk.data.DataManager;
import cn.mibetia.supersdk.data.SdkConstants;
import cn.mibetia.supersdk.open.InitInfo;
import cn.mibetia.supersdk.open.SuperInitListener;
import cn.mibetia.supersdk.status.ResultCodes;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Map;

public class InitTest extends SdkTestBase {

    /**
     * Written by the listener, and null while init is still in progress.
     */
    String result;

    /** Init as the game calls it; result: "ok" or the onFail message. */
    void init() {
        SdkCore.getInstance().init(activity, new InitInfo(), new SuperInitListener() {
            public void onSuccess() { result = "ok"; }
            public void onFail(String msg) { result = msg; }
        });
    }

    void serverDown() {
        // Port 1 on the loopback address is given so that requests cannot reach a server.
        meta.putString(SdkConstants.NetworkConfig.SERVER_URL_KEY, "http://127.0.0.1:1");
        installMeta();
    }

    @Test
    public void initActivatesThenInitsServerAndChannel() {
        initSdk();
        assertTrue(SdkCore.getInstance().isInitialized());
        Map<String, String> req = server.lastRequest(SdkConstants.Protocol.INIT);
        assertEquals("1", req.get("first"));
        assertTrue(req.get("linkid").startsWith("10086-"));
        assertTrue(SuperThirdSdk.calls.contains("init"));
    }

    @Test
    public void serverDownFails() {
        serverDown();
        init();
        await(() -> result != null);
        assertEquals(ResultCodes.getErrorMessage(app, ResultCodes.NETWORK_ERR), result);
        assertFalse(SdkCore.getInstance().isInitialized());
    }

    @Test
    public void failDialogRetries() {
        serverDown();
        // With this flag a failed init shows a dialog instead of calling onFail, so result stays
        // null until the player presses a button.
        meta.putBoolean(SdkConstants.FeatureKeys.FLAG_SHOW_INIT_FAIL, true);
        installMeta();
        init();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertNull(result);
        // Points the saved server url back at the live server before the retry, so the repeated
        // init can succeed.
        DataManager.getInstance().getGlobalData(app).setServerUrl(server.getUrl());
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> result != null);
        assertEquals("ok", result);
    }

    @Test
    public void channelFailureReachesGame() {
        SuperThirdSdk.initError = "channel down";
        init();
        await(() -> result != null);
        assertEquals("channel down", result);
        assertFalse(SdkCore.getInstance().isInitialized());
    }

    @Test
    public void lifecycleAndOnlineTime() {
        initSdk();
        SdkCore core = SdkCore.getInstance();
        core.onActivityResume(activity);
        assertTrue(SuperThirdSdk.calls.contains("onResume"));
        core.onGameStart();
        core.onGameStop();
        // The stop sends its online-time report in the background. A start followed at once by a
        // stop is expected to report 0.
        await(() -> server.lastRequest(SdkConstants.Protocol.ONLINE_TIME) != null);
        assertEquals("0", server.lastRequest(SdkConstants.Protocol.ONLINE_TIME).get("onlinetime"));
    }

    @Test
    public void permissionThenDelayAsTheSettingsAsk() throws Exception {
        // The permission is granted in advance, so the permission step turned on below has nothing
        // to ask the player.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        meta.putBoolean(SdkConstants.FeatureKeys.FLAG_REQUEST_READ_PHONE_STATE, true);
        meta.putInt(SdkConstants.FeatureKeys.FLAG_INIT_DELAY, 3000);
        installMeta();
        init();
        // Advances the looper 2.9 s into the 3000 ms delay, then gives other threads real time. No
        // request may have gone out yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        Thread.sleep(300);
        assertTrue(server.requests.isEmpty());
        // The last 0.1 s completes the delay, after which init goes ahead and succeeds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        await(() -> result != null);
        assertEquals("ok", result);
    }
}
