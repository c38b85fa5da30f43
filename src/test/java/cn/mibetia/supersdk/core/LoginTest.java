/*
 * Drives login, account switch, logout, exit and union login through SdkCore, with SuperThirdSdk
 * as the channel. Each test checks the answers the game's listeners receive and the SDK's login
 * state. Rec implements all of the game's listeners and appends each answer to got, with a prefix
 * when it arrives off the main thread, so a wrong thread shows up as a mismatch. call runs an
 * action, waits for the next entry and returns just that entry.
 */
package cn.mibetia.supersdk.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import cn.mibetia.supersdk.SdkTestBase;
import cn.mibetia.supersdk.channel.SuperThirdSdk;
import cn.mibetia.supersdk.channel.open.SuperUnionLoginListener;
import cn.mibetia.supersdk.data.DataManager;
import cn.mibetia.supersdk.data.SdkConstants;
import cn.mibetia.supersdk.open.*;
import cn.mibetia.supersdk.status.ResultCodes;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class LoginTest extends SdkTestBase {

    /**
     * Shared by every Rec, so an answer reaches this list whichever listener instance the SDK
     * calls.
     */
    final List<String> got = new ArrayList<>();

    /** The game's listeners: each answer is noted, marked where it is not on the main thread. */
    class Rec implements SuperLoginListener, SuperLogoutListener, SuperUnionLoginListener {
        void add(String s) {
            // Prefixing the entry instead of failing lets assertEquals show the thread problem in
            // its message.
            got.add(Looper.myLooper() == Looper.getMainLooper() ? s : "off main: " + s);
        }
        public void onLoginSuccess(SuperLogin l) { add("login " + l.getOpenId() + " " + l.getUserName()); }
        public void onLoginFail(String m) { add("fail " + m); }
        public void onLoginCancel() { add("cancel"); }
        public void onSwitchAccountSuccess(SuperLogin l) { add("switch " + l.getOpenId()); }
        public void onNoticeGameToSwitchAccount() { add("notice"); }
        public void onGameExit() { add("exit"); }
        public void onGamePopExitDialog() { add("pop"); }
        public void onSuccess(SuperLogin l) { add("union " + l.getOpenId()); }
        public void onFail(String code) { add("unionFail " + code); }
    }

    String call(Consumer<Rec> c) {
        // The size is taken before the action, so the entry returned is the first one this action
        // produced, even if earlier entries remain.
        int n = got.size();
        c.accept(new Rec());
        await(() -> got.size() > n);
        return got.get(n);
    }

    String login(SuperLogin player) {
        SuperThirdSdk.player = player;
        return call(r -> SdkCore.getInstance().login(activity, r));
    }

    @Test
    public void loginSwitchAndLogout() {
        // Before init, login fails with the not-initialised message and the channel is not called.
        assertEquals("fail " + ResultCodes.getErrorMessage(activity, ResultCodes.NOT_INIT_ERR), login(null));
        assertTrue(SuperThirdSdk.calls.isEmpty());
        initSdk();
        SdkCore core = SdkCore.getInstance();
        assertEquals("login up1 p1", login(new SuperLogin("p1", "t1", "n1")));
        assertEquals("1", server.lastRequest(103).get("tpid"));
        assertTrue(core.isLoggedIn());
        assertEquals("up1", core.getUserId());
        // The token that SdkCore hands out is the one DataManager stored for the user.
        assertEquals(core.getToken(), DataManager.getInstance().getUserData(app).getToken());
        assertEquals("login up1 p1", login(new SuperLogin("p1", "t1", "n1")));

        SuperThirdSdk.player = new SuperLogin("p2", "t2", "n2");
        // switchAccount takes no listener, so its answer arrives through the listener given at the
        // last login.
        assertEquals("switch up2", call(r -> core.switchAccount(activity)));
        assertEquals("up2", core.getUserId());

        // Without a channel exit dialog, the game is told to show its own dialog and the user
        // stays logged in. With one, the game is told to exit and the login is cleared.
        assertEquals("pop", call(r -> core.logout(activity, r)));
        assertTrue(core.isLoggedIn());
        SuperThirdSdk.hasExitDialog = true;
        assertEquals("exit", call(r -> core.logout(activity, r)));
        assertFalse(core.isLoggedIn());

        SuperThirdSdk.player = null;
        // With no player, the channel's failure text reaches the game as the login failure.
        assertEquals("fail no player signed in", login(null));
        assertFalse(core.isLoggedIn());
    }

    @Test
    public void failCancelAndNotice() {
        initSdk();
        // An empty token fails the login, and only the "fail " prefix is checked.
        assertTrue(login(new SuperLogin("p1", "", "n1")).startsWith("fail "));
        SuperThirdSdk.loginCancelled = true;
        assertEquals("cancel", login(null));
        SuperThirdSdk.loginCancelled = false;
        login(new SuperLogin("p1", "t1", "n1"));
        SuperThirdSdk.player = null;
        // When the channel has no player during a switch, the game gets the notice and the user id
        // is cleared.
        assertEquals("notice", call(r -> SdkCore.getInstance().switchAccount(activity)));
        assertNull(SdkCore.getInstance().getUserId());
    }

    @Test
    public void exitDialog() {
        // With this flag, confirming exit also clears the stored user data.
        meta.putBoolean(SdkConstants.FeatureKeys.FLAG_CLEAR_WHEN_EXIT, true);
        installMeta();
        initSdk();
        login(new SuperLogin("p1", "t1", "n1"));
        SdkCore core = SdkCore.getInstance();
        core.exit(activity);
        // The negative button closes the dialog without exiting, and the user stays logged in.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(core.isLoggedIn());
        core.exit(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button finishes the activity, calls the channel's exit and logs the user
        // out.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertTrue(SuperThirdSdk.calls.contains("exit"));
        assertFalse(core.isLoggedIn());
        assertNull(DataManager.getInstance().getUserData(app));
    }

    @Test
    public void unionLogin() {
        initSdk();
        SdkCore core = SdkCore.getInstance();
        assertEquals("union up3", call(r -> core.unionLogin(activity, new SuperLogin("p3", "t3", "n3"), r)));
        // An empty token fails the union login with 101 and leaves an alert showing. Neither call
        // logs the SDK in.
        assertEquals("unionFail 101", call(r -> core.unionLogin(activity, new SuperLogin("p3", "", "n3"), r)));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(core.isLoggedIn());
    }
}
