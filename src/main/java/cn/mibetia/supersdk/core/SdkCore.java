package cn.mibetia.supersdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import cn.mibetia.supersdk.channel.open.SuperUnionLoginListener;
import cn.mibetia.supersdk.open.Callback;
import cn.mibetia.supersdk.open.CollectInfo;
import cn.mibetia.supersdk.open.InitInfo;
import cn.mibetia.supersdk.open.PayInfo;
import cn.mibetia.supersdk.open.SimpleCallback;
import cn.mibetia.supersdk.open.SuperCheckBindValidListener;
import cn.mibetia.supersdk.open.SuperInitListener;
import cn.mibetia.supersdk.open.SuperLogin;
import cn.mibetia.supersdk.open.SuperLoginListener;
import cn.mibetia.supersdk.open.SuperLogoutListener;
import cn.mibetia.supersdk.open.SuperNearbyUserListener;
import cn.mibetia.supersdk.open.SuperPayListener;
import cn.mibetia.supersdk.open.SuperQueryRoleBindDataListener;
import cn.mibetia.supersdk.open.SuperRoleBindInfo;
import cn.mibetia.supersdk.open.SuperRoleBindListener;
import cn.mibetia.supersdk.open.SuperShareListener;
import cn.mibetia.supersdk.spi.ChannelSdk;
import cn.mibetia.supersdk.spi.RoleBindSdk;
import cn.mibetia.supersdk.util.LogUtil;
import cn.mibetia.supersdk.util.permission.IMultiplePermissionsRequestCallback;
import cn.mibetia.supersdk.util.permission.IPermissionRequestCallback;
import cn.mibetia.supersdk.util.permission.PermissionOps;

import com.bangcle.andJni.JniLib1563348746;

import java.util.Arrays;
import java.util.List;

// Most method bodies are implemented in native code.
public class SdkCore implements RoleBindSdk {
    /**
     * Log tag shared with the helper classes through getTag().
     */
    private static final String TAG = LogUtil.makeLogTag("Core");
    /**
     * Never assigned in the shown Java; getInstance() returns whatever JniLib1563348746.cL yields.
     */
    private static SdkCore instance;

    /**
     * Volatile so that a write from a worker or callback thread is seen by the UI thread without
     * locking.
     */
    private volatile boolean ready;
    private volatile boolean initialized;
    private ChannelSdk channel;
    // 初始化回调
    SuperInitListener initListener;
    // 登录回调
    SuperLoginListener loginListener;
    // 支付回调
    SuperPayListener payListener;
    /**
     * Starts as an empty string rather than null, so reads before any setPendingData call get a
     * non-null value.
     */
    private String pendingData = "";

    /**
     * The login, logout and exit flags are volatile because the static setters below may run on
     * whichever thread a callback arrives on.
     */
    private volatile boolean loginFlag = false;
    private volatile boolean logoutFlag = false;
    private volatile boolean exitFlag = false;

    // Accessors for the helper classes of this package
    static String callFormatMessage(SdkCore core, Context context, int code, String message) {
        return core.formatMessage(context, code, message);
    }

    static void callResetLoginState(SdkCore core) {
        core.resetLoginState();
    }

    static void callHandleInit(SdkCore core, Activity activity) {
        core.handleInit(activity);
    }

    static void callCollect(SdkCore core, Activity activity, CollectInfo info) {
        core.collect(activity, info);
    }

    static void callInitWithListener(SdkCore core, Activity activity, InitInfo info, SuperInitListener listener) {
        core.initWithListener(activity, info, listener);
    }

    static void callCompleteLogin(SdkCore core, Activity activity, SuperLogin login, boolean flag) {
        core.completeLogin(activity, login, flag);
    }

    static void callLoginWithListener(SdkCore core, Activity activity, SuperLoginListener listener) {
        core.loginWithListener(activity, listener);
    }

    static void callShowMessage(SdkCore core, Activity activity, String message) {
        core.showMessage(activity, message);
    }

    static void callSetFlag(SdkCore core, Activity activity, boolean flag) {
        core.setFlag(activity, flag);
    }

    static void callForceExit(SdkCore core, Context context) {
        core.forceExit(context);
    }

    static void callNotifyLoginSuccess(SdkCore core, SuperLogin login) {
        core.notifyLoginSuccess(login);
    }

    static void callNotifyLogoutListener(SdkCore core, SuperLogoutListener listener) {
        core.notifyLogoutListener(listener);
    }

    static void callNotifyInitFail(SdkCore core, String message) {
        core.notifyInitFail(message);
    }

    /**
     * Returns the value it stores, so a caller can assign and test the flag in one expression.
     */
    static boolean setLoginFlag(SdkCore core, boolean value) {
        core.loginFlag = value;
        return value;
    }

    /**
     * Returns the stored value, as setLoginFlag does. Passing null replaces the empty-string
     * default.
     */
    static String setPendingData(SdkCore core, String value) {
        core.pendingData = value;
        return value;
    }

    static void callResetSwitchState(SdkCore core) {
        core.resetSwitchState();
    }

    static void callHandleExit(SdkCore core, Activity activity) {
        core.handleExit(activity);
    }

    static void callInitAsync(SdkCore core, Activity activity, InitInfo info, SuperInitListener listener) {
        core.initAsync(activity, info, listener);
    }

    static void callLogoutWithListener(SdkCore core, SuperLogoutListener listener) {
        core.logoutWithListener(listener);
    }

    /**
     * Same store-and-return contract as setLoginFlag.
     */
    static boolean setLogoutFlag(SdkCore core, boolean value) {
        core.logoutFlag = value;
        return value;
    }

    static void callResetExitState(SdkCore core) {
        core.resetExitState();
    }

    static void callHandleSwitchAccount(SdkCore core, Activity activity) {
        core.handleSwitchAccount(activity);
    }

    static void callNotifyLoginFail(SdkCore core, String message) {
        core.notifyLoginFail(message);
    }

    /**
     * Same store-and-return contract as setLoginFlag.
     */
    static boolean setExitFlag(SdkCore core, boolean value) {
        core.exitFlag = value;
        return value;
    }

    static String getTag() {
        return TAG;
    }

    static void callHandleLogout(SdkCore core, Activity activity) {
        core.handleLogout(activity);
    }

    /**
     * Private so that instances come only through getInstance().
     */
    private SdkCore() {

    }

    /**
     * The cast assumes JniLib1563348746.cL returns an SdkCore or null. Any other type throws
     * ClassCastException here.
     */
    public static SdkCore getInstance() {
        return (SdkCore) JniLib1563348746.cL(new Object[]{738});
    }

    /**
     * commonApi1 to commonApi6 dereference this result directly, so a null channel makes them
     * throw NullPointerException.
     */
    public ChannelSdk getChannel() {
        return (ChannelSdk) JniLib1563348746.cL(new Object[]{this, 674});
    }

    public boolean isLoggedIn() {
        return JniLib1563348746.cZ(new Object[]{this, 675});
    }

    public boolean isInitialized() {
        return JniLib1563348746.cZ(new Object[]{this, 676});
    }

    public String getUserId() {
        return (String) JniLib1563348746.cL(new Object[]{this, 677});
    }

    public String getToken() {
        return (String) JniLib1563348746.cL(new Object[]{this, 678});
    }

    @Override
    public void collectData(Activity activity, CollectInfo collectInfo) {
        // In these delegating methods, the argument array holds this followed by the parameters in
        // declaration order. Adding or reordering a parameter changes what JniLib1563348746
        // receives.
        JniLib1563348746.cV(new Object[]{this, activity, collectInfo, 673});
    }

    @Override
    public int getTpUid() {
        return JniLib1563348746.cI(new Object[]{this, 684});
    }

    public int getTpUidFor(Context context) {
        return JniLib1563348746.cI(new Object[]{this, context, 708});
    }

    @Override
    public void updateRoleData(Activity activity, CollectInfo collectInfo) {
        JniLib1563348746.cV(new Object[]{this, activity, collectInfo, 718});
    }

    @Override
    public void queryRoleIsBind(Context context, SuperRoleBindInfo superRoleBindInfo, SuperQueryRoleBindDataListener superQueryRoleBindDataListener) {
        JniLib1563348746.cV(new Object[]{this, context, superRoleBindInfo, superQueryRoleBindDataListener, 707});
    }

    @Override
    public void bindRole(Activity activity, SuperRoleBindInfo superRoleBindInfo, SuperRoleBindListener superRoleBindListener) {
        JniLib1563348746.cV(new Object[]{this, activity, superRoleBindInfo, superRoleBindListener, 669});
    }

    @Override
    public void checkBindValid(Activity activity, SuperRoleBindInfo superRoleBindInfo, SuperCheckBindValidListener superCheckBindValidListener) {
        JniLib1563348746.cV(new Object[]{this, activity, superRoleBindInfo, superCheckBindValidListener, 672});
    }

    public void onGameStart() {
        JniLib1563348746.cV(new Object[]{this, 670});
    }

    public void onGameStop() {
        JniLib1563348746.cV(new Object[]{this, 671});
    }

    @Override
    public void onCreate(Context context) {
        JniLib1563348746.cV(new Object[]{this, context, 697});
    }

    @Override
    public void onDestroy(Context context) {
        JniLib1563348746.cV(new Object[]{this, context, 698});
    }

    @Override
    public void onNewIntent(Context activity, Intent intent) {
        JniLib1563348746.cV(new Object[]{this, activity, intent, 699});
    }

    @Override
    public void onRestart(Context activity) {
        JniLib1563348746.cV(new Object[]{this, activity, 701});
    }

    @Override
    public void onStart(Context activity) {
        JniLib1563348746.cV(new Object[]{this, activity, 703});
    }

    @Override
    public void onResume(Context activity) {
        JniLib1563348746.cV(new Object[]{this, activity, 702});
    }

    @Override
    public void onPause(Context activity) {
        JniLib1563348746.cV(new Object[]{this, activity, 700});
    }

    @Override
    public void onStop(Context activity) {
        JniLib1563348746.cV(new Object[]{this, activity, 704});
    }

    @Override
    public void onWindowFocusChanged(boolean isFocus) {
        JniLib1563348746.cV(new Object[]{this, isFocus, 705});
    }

    public void onActivityCreate(Activity activity) {
        JniLib1563348746.cV(new Object[]{this, activity, 691});
    }

    public void onActivityStart(Activity activity) {
        JniLib1563348746.cV(new Object[]{this, activity, 692});
    }

    public void onActivityResume(Activity activity) {
        JniLib1563348746.cV(new Object[]{this, activity, 695});
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are boxed to Integer when placed in the Object array.
        JniLib1563348746.cV(new Object[]{this, requestCode, resultCode, data, 696});
    }

    @Override
    public void enterShareBoardView(Context activity, final int shareId, final String data, SuperShareListener initListener) {
        JniLib1563348746.cV(new Object[]{this, activity, shareId, data, initListener, 680});
    }

    @Override
    public void entryThirdNearbyUser(Context activity, SuperNearbyUserListener initListener) {
        JniLib1563348746.cV(new Object[]{this, activity, initListener, 681});
    }

    @Override
    public void registerShareShake(Context activity, int shareId, String data, SuperShareListener initListener) {
        JniLib1563348746.cV(new Object[]{this, activity, shareId, data, initListener, 709});
    }

    @Override
    public void unregisterShareShake(Context activity) {
        JniLib1563348746.cV(new Object[]{this, activity, 717});
    }

    @Override
    public void requestPermission(Activity activity, PermissionOps permission, IPermissionRequestCallback iPermissionRequestCallback) {
        JniLib1563348746.cV(new Object[]{this, activity, permission, iPermissionRequestCallback, 710});
    }

    @Override
    public boolean isPermissionGranted(Context activity, String permission) {
        return JniLib1563348746.cZ(new Object[]{this, activity, permission, 690});
    }

    @Override
    public void requestPermissions(Activity activity, List<PermissionOps> permissions, IMultiplePermissionsRequestCallback iPermissionRequestCallback) {
        JniLib1563348746.cV(new Object[]{this, activity, permissions, iPermissionRequestCallback, 711});
    }


    @Override
    public void setShareContent(String content) {
        JniLib1563348746.cV(new Object[]{this, content, 713});
    }

    @Override
    public void setSharePic(Bitmap bitmap) {
        JniLib1563348746.cV(new Object[]{this, bitmap, 714});
    }

    @Override
    public void setQQSharePic(final String pPictureUrl) {
        JniLib1563348746.cV(new Object[]{this, pPictureUrl, 712});
    }

    @Override
    public void enterPlatform(Activity activity) {
        JniLib1563348746.cV(new Object[]{this, activity, 679});
    }

    @Override
    public boolean isHasPlatform() {
        return JniLib1563348746.cZ(new Object[]{this, 686});
    }

    @Override
    public void commonApi1(final Object... objects) {
        // Arrays.toString accepts a null array and renders it as "null", so logging never throws.
        // getChannel() on the next line still can.
        LogUtil.d(TAG, "SuperSDK commonApi1: objects = [" + Arrays.toString(objects) + "]");
        // The varargs array is passed on as-is, so the channel sees the same array instance that
        // was logged.
        getChannel().commonApi1(objects);
    }

    @Override
    public void commonApi2(final Object... objects) {
        LogUtil.d(TAG, "SuperSDK commonApi2: objects = [" + Arrays.toString(objects) + "]");
        getChannel().commonApi2(objects);
    }

    @Override
    public Object commonApi3(Context activity, final Object... objects) {
        // The context is logged through its toString(), and a null context prints as "null".
        LogUtil.d(TAG, "SuperSDK commonApi3: ctx = [" + activity + "], objects = [" + Arrays.toString(objects) + "]");
        // Whatever the channel returns is handed back to the caller unchanged, including null.
        return getChannel().commonApi3(activity, objects);
    }

    @Override
    public void commonApi4(Context activity, final SimpleCallback callback, final Object... objects) {
        // The callback is only logged here. Invoking it is left to the channel.
        LogUtil.d(TAG, "SuperSDK commonApi4: ctx = [" + activity + "], callback = [" + callback + "], objects = [" + Arrays.toString(objects) + "]");
        getChannel().commonApi4(activity, callback, objects);
    }

    @Override
    public Object commonApi5(Context activity, final Object... objects) {
        LogUtil.d(TAG, "SuperSDK commonApi5: ctx = [" + activity + "], objects = [" + Arrays.toString(objects) + "]");
        return getChannel().commonApi5(activity, objects);
    }

    @Override
    public void commonApi6(Context activity, final Callback callback, final Object... objects) {
        LogUtil.d(TAG, "SuperSDK commonApi6: ctx = [" + activity + "], callback = [" + callback + "], objects = [" + Arrays.toString(objects) + "]");
        getChannel().commonApi6(activity, callback, objects);
    }

    @Override
    public boolean isHasThirdNearbyUser() {
        return JniLib1563348746.cZ(new Object[]{this, 689});
    }

    @Override
    public boolean isHasShareBoard() {
        return JniLib1563348746.cZ(new Object[]{this, 687});
    }

    @Override
    public boolean isHasSwitchAccount() {
        return JniLib1563348746.cZ(new Object[]{this, 688});
    }

    @Override
    public void init(Activity activity, InitInfo info, SuperInitListener listener) {
        JniLib1563348746.cV(new Object[]{this, activity, info, listener, 685});
    }

    @Override
    public void login(Activity activity, SuperLoginListener listener) {
        JniLib1563348746.cV(new Object[]{this, activity, listener, 693});
    }

    @Override
    public void logout(Activity activity, SuperLogoutListener listener) {
        JniLib1563348746.cV(new Object[]{this, activity, listener, 694});
    }

    @Override
    public void pay(Activity activity, PayInfo info, SuperPayListener listener) {
        JniLib1563348746.cV(new Object[]{this, activity, info, listener, 706});
    }

    @Override
    public void exit(Activity activity) {
        JniLib1563348746.cV(new Object[]{this, activity, 682});
    }

    @Override
    public void switchAccount(Activity activity) {
        JniLib1563348746.cV(new Object[]{this, activity, 715});
    }

    public void unionLogin(Activity activity, SuperLogin login, SuperUnionLoginListener listener) {
        JniLib1563348746.cV(new Object[]{this, activity, login, listener, 716});
    }

    public Context getContext() {
        return (Context) JniLib1563348746.cL(new Object[]{this, 683});
    }

    public void showDialog(Activity activity, int code) {
        JniLib1563348746.cV(new Object[]{this, activity, code, 667});
    }

    public void notifyPayFail(String message) {
        JniLib1563348746.cV(new Object[]{this, message, 668});
    }

    private String formatMessage(Context context, int code, String message) {
        return (String) JniLib1563348746.cL(new Object[]{this, context, code, message, 719});
    }

    private void collect(Activity activity, CollectInfo info) {
        JniLib1563348746.cV(new Object[]{this, activity, info, 720});
    }

    private void initWithListener(Activity activity, InitInfo info, SuperInitListener listener) {
        JniLib1563348746.cV(new Object[]{this, activity, info, listener, 721});
    }

    private void handleLogin(Activity activity, SuperLogin login) {
        JniLib1563348746.cV(new Object[]{this, activity, login, 722});
    }

    private void completeLogin(Activity activity, SuperLogin login, boolean flag) {
        JniLib1563348746.cV(new Object[]{this, activity, login, flag, 723});
    }

    private void loginWithListener(Activity activity, SuperLoginListener listener) {
        JniLib1563348746.cV(new Object[]{this, activity, listener, 724});
    }

    private void showMessage(Activity activity, String message) {
        JniLib1563348746.cV(new Object[]{this, activity, message, 725});
    }

    private void setFlag(Activity activity, boolean flag) {
        JniLib1563348746.cV(new Object[]{this, activity, flag, 726});
    }

    private void initConfig(Context context, InitInfo info) {
        JniLib1563348746.cV(new Object[]{this, context, info, 727});
    }

    private void notifyLoginSuccess(SuperLogin login) {
        JniLib1563348746.cV(new Object[]{this, login, 728});
    }

    private void notifyLogoutListener(SuperLogoutListener listener) {
        JniLib1563348746.cV(new Object[]{this, listener, 729});
    }

    private void notifyInitFail(String message) {
        JniLib1563348746.cV(new Object[]{this, message, 730});
    }

    private void notifyLoginFail(String message) {
        JniLib1563348746.cV(new Object[]{this, message, 731});
    }

    private String resolveString(Context context, String name) {
        return (String) JniLib1563348746.cL(new Object[]{this, context, name, 732});
    }

    private void updateCollect(Activity activity, CollectInfo info) {
        JniLib1563348746.cV(new Object[]{this, activity, info, 733});
    }

    private void initAsync(Activity activity, InitInfo info, SuperInitListener listener) {
        JniLib1563348746.cV(new Object[]{this, activity, info, listener, 734});
    }

    private void notifySwitchSuccess(SuperLogin login) {
        JniLib1563348746.cV(new Object[]{this, login, 735});
    }

    private void logoutWithListener(SuperLogoutListener listener) {
        JniLib1563348746.cV(new Object[]{this, listener, 736});
    }

    private void resetExitState() {
        JniLib1563348746.cV(new Object[]{this, 737});
    }

    private void resetLoginState() {
        JniLib1563348746.cV(new Object[]{this, 739});
    }

    private void resetSwitchState() {
        JniLib1563348746.cV(new Object[]{this, 740});
    }

    private void prepareActivity(Activity activity) {
        JniLib1563348746.cV(new Object[]{this, activity, 741});
    }

    private void forceExit(Context context) {
        JniLib1563348746.cV(new Object[]{this, context, 742});
    }

    private void handleExit(Activity activity) {
        JniLib1563348746.cV(new Object[]{this, activity, 743});
    }

    private void handleInit(Activity activity) {
        JniLib1563348746.cV(new Object[]{this, activity, 744});
    }

    private void handleSwitchAccount(Activity activity) {
        JniLib1563348746.cV(new Object[]{this, activity, 745});
    }

    private void handleLogout(Activity activity) {
        JniLib1563348746.cV(new Object[]{this, activity, 746});
    }

}
