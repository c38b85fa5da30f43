/*
 * Tests SdkCore's role binding, bind check, data collection, permission, channel and dialog calls
 * against the test server and channel stub that SdkTestBase supplies. Each listener answer is
 * stored in got as a short string. An answer that arrives off the main looper gets a prefix, so an
 * equality assertion on the plain string also checks the thread. call runs one SDK call with a
 * fresh listener, waits until got grows, and returns the first new entry.
 */
package cn.mibetia.supersdk.core;

import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import cn.mibetia.supersdk.SdkTestBase;
import cn.mibetia.supersdk.channel.SuperThirdSdk;
import cn.mibetia.supersdk.data.DataManager;
import cn.mibetia.supersdk.open.*;
import cn.mibetia.supersdk.status.ResultCodes;
import cn.mibetia.supersdk.util.permission.PermissionHelper;
import cn.mibetia.supersdk.util.permission.PermissionOps;
import cn.mibetia.supersdk.util.permission.PermissionResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

public class RoleTest extends SdkTestBase {

    /**
     * JUnit makes a new test instance per test method, so got and role start empty in each test;
     * every Rec instance appends to this same list.
     */
    final List<String> got = new ArrayList<>();
    final SuperRoleBindInfo role = new SuperRoleBindInfo();

    /** The game's listeners: each answer is noted, marked where it is not on the main thread. */
    class Rec implements SuperQueryRoleBindDataListener, SuperRoleBindListener, SuperCheckBindValidListener {
        void add(String s) {
            // The prefix makes any assertion on the bare text fail when the SDK answers from a
            // worker thread.
            got.add(Looper.myLooper() == Looper.getMainLooper() ? s : "off main: " + s);
        }
        public void querySuccess(boolean b) { add("bound " + b); }
        public void queryFailed(String m) { add("queryFailed " + m); }
        public void bindSuccess() { add("bind"); }
        /**
         * The message is dropped, so tests assert only which kind of answer came; fail below does
         * the same.
         */
        public void bindFail(String m) { add("bindFail"); }
        public void bindCancel() { add("bindCancel"); }
        public void valid(boolean v) { add("valid " + v); }
        public void fail(String m) { add("fail"); }
        public void cancle() { add("cancel"); }
    }

    /**
     * n is taken before the call, so answers from earlier calls are skipped: with two entries
     * already present, n is 2 and the result is got.get(2). Any later extra answers are ignored.
     */
    String call(Consumer<Rec> c) {
        int n = got.size();
        c.accept(new Rec());
        await(() -> got.size() > n);
        return got.get(n);
    }

    @Test
    public void bindQueryAndCheck() {
        login();
        SdkCore core = SdkCore.getInstance();
        role.setRoleId("5");
        role.setServerId("s1");
        // No role has been bound yet for this player, so the query answers false.
        assertEquals("bound false", call(r -> core.queryRoleIsBind(activity, role, r)));
        assertEquals("bind", call(r -> core.bindRole(activity, role, r)));
        // Protocol 105 is the bind request on the test server; this checks that the role's server
        // id reached it.
        assertEquals("s1", server.lastRequest(105).get("serverid"));
        assertEquals("bound true", call(r -> core.queryRoleIsBind(activity, role, r)));
        assertEquals("valid true", call(r -> core.checkBindValid(activity, role, r)));
        // The test server keys bindings by open id and role id, so role 6 has no binding even
        // though role 5 does.
        role.setRoleId("6");
        assertEquals("valid false", call(r -> core.checkBindValid(activity, role, r)));
    }

    @Test
    public void failsWhereTheServerCannotBeReached() {
        login();
        SdkCore core = SdkCore.getInstance();
        role.setRoleId("5");
        // Pointing the SDK at port 1 on loopback, where nothing is expected to listen, makes every
        // request fail to connect.
        DataManager.getInstance().getGlobalData(app).setServerUrl("http://127.0.0.1:1");
        assertEquals("queryFailed null", call(r -> core.queryRoleIsBind(activity, role, r)));
        assertEquals("bindFail", call(r -> core.bindRole(activity, role, r)));
        assertEquals("fail", call(r -> core.checkBindValid(activity, role, r)));
    }

    @Test
    public void cancelsWithoutLogin() {
        // No login() here, so there is no signed-in player: the query fails with a null message,
        // while bind and check answer with cancel.
        SdkCore core = SdkCore.getInstance();
        role.setRoleId("5");
        assertEquals("queryFailed null", call(r -> core.queryRoleIsBind(activity, role, r)));
        assertEquals("bindCancel", call(r -> core.bindRole(activity, role, r)));
        assertEquals("cancel", call(r -> core.checkBindValid(activity, role, r)));
    }

    @Test
    public void collectDataReachesServerAndChannel() {
        login();
        CollectInfo info = new CollectInfo();
        info.setRoleId("5");
        info.setServerId("s1");
        SdkCore.getInstance().collectData(activity, info);
        // The wait ends once the channel stub records the call; the server request is then checked
        // as well.
        await(() -> SuperThirdSdk.calls.contains("collectData"));
        assertEquals("5", server.lastRequest(110).get("roleid"));
        // assertSame checks that the game's own CollectInfo object is handed to the channel.
        assertSame(info, SuperThirdSdk.lastCollectInfo);
    }

    @Test
    public void permissionGrantedAndRefused() {
        SdkCore core = SdkCore.getInstance();
        PermissionResult[] res = new PermissionResult[1];
        shadowOf(app).grantPermissions(CAMERA);
        assertTrue(core.isPermissionGranted(activity, CAMERA));
        // With the permission already granted, the result is delivered during the call, so res[0]
        // is set without waiting.
        core.requestPermission(activity, new PermissionOps(CAMERA), r -> res[0] = r);
        assertTrue(res[0].isGranted());
        shadowOf(app).denyPermissions(CAMERA);
        res[0] = null;
        core.requestPermissions(activity, Arrays.asList(new PermissionOps(CAMERA)), r -> res[0] = r.get(0));
        // The helper fragment is added by a pending transaction; executing it first lets
        // findFragmentByTag return it.
        activity.getFragmentManager().executePendingTransactions();
        activity.getFragmentManager().findFragmentByTag(PermissionHelper.FRAGMENT_TAG)
                .onRequestPermissionsResult(3001, new String[]{CAMERA}, new int[]{-1});
        assertFalse(res[0].isGranted());
    }

    @Test
    public void channelFeaturesReachTheChannel() {
        // Only init is needed here; the calls go to the channel without a login.
        initSdk();
        SdkCore.getInstance().setShareContent("hi");
        SdkCore.getInstance().commonApi1("a");
        // The channel stub records each call as its name followed by its arguments in brackets.
        assertTrue(SuperThirdSdk.calls.containsAll(Arrays.asList("setShareContent[hi]", "commonApi1[a]")));
    }

    @Test
    public void showDialogShowsTheCodesMessage() {
        SdkCore.getInstance().showDialog(activity, ResultCodes.NETWORK_ERR);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(ResultCodes.getErrorMessage(app, ResultCodes.NETWORK_ERR), shadowOf(dialog).getMessage().toString());
        // Checks that the dialog's positive button carries the English label "Close".
        assertEquals("Close", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }
}
