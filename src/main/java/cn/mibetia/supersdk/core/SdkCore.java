/*
 * Holds the SDK's state in one shared instance and carries each game call either straight to a
 * ChannelSdk built by reflection or through a chain of helper objects in this package. Init runs
 * an optional permission request, a configured delay, the server's activation and init, then the
 * channel's init, whose success sets ready and initialized. A channel login is checked with the
 * server by unionLogin, and completeLogin keeps the user and sets loginFlag, which pay and the
 * user getters need. Answers reach the game through Runnables posted to the main looper; the
 * static call and set methods give the helpers the private members and flags.
 */
package cn.mibetia.supersdk.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import cn.mibetia.supersdk.api2.ReportOnlineTimeApi;
import cn.mibetia.supersdk.api2.UserApi;
import cn.mibetia.supersdk.bean.Account;
import cn.mibetia.supersdk.bean.PayRequest;
import cn.mibetia.supersdk.bean.UserData;
import cn.mibetia.supersdk.channel.open.SuperUnionLoginListener;
import cn.mibetia.supersdk.data.AccountDatabase;
import cn.mibetia.supersdk.data.DataManager;
import cn.mibetia.supersdk.data.SdkConstants;
import cn.mibetia.supersdk.network.HttpSender;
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
import cn.mibetia.supersdk.parser.ExtraCollectParser;
import cn.mibetia.supersdk.parser.ParserHttpCallback;
import cn.mibetia.supersdk.parser.QueryRoleBindParser;
import cn.mibetia.supersdk.spi.ChannelSdk;
import cn.mibetia.supersdk.spi.RoleBindSdk;
import cn.mibetia.supersdk.status.ResultCodes;
import cn.mibetia.supersdk.ui.view.SDKDialog;
import cn.mibetia.supersdk.util.DebugUtil;
import cn.mibetia.supersdk.util.LogUtil;
import cn.mibetia.supersdk.util.ResourceUtil;
import cn.mibetia.supersdk.util.StringUtil;
import cn.mibetia.supersdk.util.permission.IMultiplePermissionsRequestCallback;
import cn.mibetia.supersdk.util.permission.IPermissionRequestCallback;
import cn.mibetia.supersdk.util.permission.PermissionHelper;
import cn.mibetia.supersdk.util.permission.PermissionOps;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The SDK's entry point: the game's calls, carried out with the channel SDK and the SDK's server.
public class SdkCore implements RoleBindSdk {
    private static final String TAG = LogUtil.makeLogTag("Core");
    /**
     * The one instance, created by getInstance() on first use.
     */
    private static SdkCore instance;

    /**
     * Both are written only by setInitialized, from InnerInitListener.onSuccess; volatile, so a
     * read from another thread sees the main thread's write.
     */
    private volatile boolean ready;
    private volatile boolean initialized;
    /**
     * Built lazily by getChannel; every other member reaches it through that method, never through
     * the field.
     */
    private ChannelSdk channel;
    // The application context, set by init
    private Context context;
    // When onGameStart was called, for the online time that onGameStop reports
    private long gameStartTime;
    // The game's InitInfo, for the channel's init once the server has answered (UserInfoCallback)
    InitInfo initInfo;
    // 初始化回调
    SuperInitListener initListener;
    // 登录回调
    SuperLoginListener loginListener;
    // 支付回调
    SuperPayListener payListener;
    // The activity of the pay in progress, for the pay page's activity result
    private Activity payActivity;
    // The role that bindRole binds, sent with ApiBridge.bindUserInfo
    SuperRoleBindInfo roleBindInfo;
    /**
     * The extra the server returned for the last role collect, set by CollectCallback; starts as
     * an empty string.
     */
    private String pendingData = "";

    /**
     * Set by completeLogin, cleared by a login cancel or failure and by resetLoginState;
     * isLoggedIn needs it together with a kept user.
     */
    private volatile boolean loginFlag = false;
    /**
     * True from logout until the channel answers; onGamePopExitDialog and resetExitState clear it.
     */
    private volatile boolean logoutFlag = false;
    /**
     * True while the SDK's exit dialog is up, so exit refuses a second one; the dialog's cancel
     * and resetExitState clear it.
     */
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
     * Same store-and-return contract as setLoginFlag; ready goes with initialized.
     */
    static boolean setInitialized(SdkCore core, boolean value) {
        // ready is written before initialized, so a thread that reads initialized as true also
        // sees ready as true.
        core.ready = value;
        core.initialized = value;
        return value;
    }

    static boolean setLoginFlag(SdkCore core, boolean value) {
        core.loginFlag = value;
        return value;
    }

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

    static boolean setExitFlag(SdkCore core, boolean value) {
        core.exitFlag = value;
        return value;
    }

    /**
     * Gives the helpers the same log tag that SdkCore logs under.
     */
    static String getTag() {
        return TAG;
    }

    static void callHandleLogout(SdkCore core, Activity activity) {
        core.handleLogout(activity);
    }

    /**
     * Private, so getInstance is the way to the instance.
     */
    private SdkCore() {

    }

    /**
     * Creates the one instance on first use, under the class lock so that every thread gets the
     * same one.
     */
    public static SdkCore getInstance() {
        synchronized (SdkCore.class) {
            if (instance == null) {
                instance = new SdkCore();
            }
            return instance;
        }
    }

    public ChannelSdk getChannel() {
        // Created once, by reflection, from the class name THIRD_SDK_CLASS; null where it can't be.
        synchronized (this) {
            // Checked under the instance lock, so concurrent first calls create one channel; after
            // a failure each later call tries again.
            if (channel == null) {
                try {
                    // Needs a public no-argument constructor; a missing class, a failing
                    // constructor or a class that isn't a ChannelSdk is logged and leaves channel
                    // null for this call.
                    channel = (ChannelSdk) Class.forName(SdkConstants.NetworkConfig.THIRD_SDK_CLASS).newInstance();
                } catch (Exception e) {
                    LogUtil.e(TAG, "cannot create the channel SDK " + SdkConstants.NetworkConfig.THIRD_SDK_CLASS, e);
                }
            }
            return channel;
        }
    }

    public boolean isLoggedIn() {
        // Logged in: a login done (loginFlag) whose user is kept.
        return loginFlag && DataManager.getInstance().getUserData(getContext()) != null;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public String getUserId() {
        // null unless isLoggedIn holds; the user is read again from DataManager on each call, as
        // in getToken.
        return isLoggedIn() ? DataManager.getInstance().getUserData(getContext()).getOpenId() : null;
    }

    public String getToken() {
        return isLoggedIn() ? DataManager.getInstance().getUserData(getContext()).getToken() : null;
    }

    @Override
    public void collectData(Activity activity, CollectInfo collectInfo) {
        // Where the channel takes this SDK's role info, it goes to the server first and CollectCallback
        // then hands it to the channel (collect); else it goes to the channel at once.
        if (getChannel().needEwRoleInfo()) {
            Map<String, String> params = new HashMap<>();
            params.put(SdkConstants.Protocol.KEY, String.valueOf(SdkConstants.Protocol.COLLECT));
            // getUserId is null where nobody is logged in, and HashMap keeps that null as the
            // value.
            params.put("openid", getUserId());
            params.put("roleid", collectInfo.getRoleId());
            params.put("rolename", collectInfo.getRoleName());
            params.put("rolelevel", String.valueOf(collectInfo.getRoleLevel()));
            params.put("serverid", collectInfo.getServerId());
            params.put("servername", collectInfo.getServerName());
            ExtraCollectParser parser = new ExtraCollectParser(activity, SdkConstants.Protocol.COLLECT,
                    new CollectCallback(this, collectInfo, activity));
            // Sent asynchronously as a POST in UTF-8 to the same interface URL that
            // queryRoleIsBind, unionLogin and onGameStop use.
            new HttpSender().sendAsync(activity, SdkConstants.ServerUrls.PAY_CENTER_INTERFACE_URL, params,
                    SdkConstants.NetworkConfig.HTTP_METHOD_POST, null, new ParserHttpCallback(parser),
                    SdkConstants.NetworkConfig.CHARSET_UTF8, true);
        } else {
            collect(activity, collectInfo);
        }
    }

    @Override
    public int getTpUid() {
        return getChannel().getThirdPartnerId();
    }

    public int getTpUidFor(Context context) {
        return getChannel().getThirdPartnerId(context);
    }

    @Override
    public void updateRoleData(Activity activity, CollectInfo collectInfo) {
        updateCollect(activity, collectInfo);
    }

    @Override
    public void queryRoleIsBind(Context context, SuperRoleBindInfo superRoleBindInfo, SuperQueryRoleBindDataListener superQueryRoleBindDataListener) {
        // With ApiBridge disabled no request is sent and the game hears queryFailed on the main
        // looper.
        if (!ApiBridge.isEnabled(context)) {
            new Handler(Looper.getMainLooper()).post(new RoleQueryFailRunnable(this, superQueryRoleBindDataListener));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(SdkConstants.Protocol.KEY, String.valueOf(SdkConstants.Protocol.QUERY_ROLE_BIND));
        // openid and token are null where nobody is logged in.
        params.put("openid", getUserId());
        params.put("token", getToken());
        params.put("roleid", superRoleBindInfo.getRoleId());
        QueryRoleBindParser parser = new QueryRoleBindParser(context, SdkConstants.Protocol.QUERY_ROLE_BIND,
                new RoleQueryCallback(this, superQueryRoleBindDataListener));
        new HttpSender().sendAsync(context, SdkConstants.ServerUrls.PAY_CENTER_INTERFACE_URL, params,
                SdkConstants.NetworkConfig.HTTP_METHOD_POST, null, new ParserHttpCallback(parser),
                SdkConstants.NetworkConfig.CHARSET_UTF8, true);
    }

    @Override
    public void bindRole(Activity activity, SuperRoleBindInfo superRoleBindInfo, SuperRoleBindListener superRoleBindListener) {
        // Without a signed-in user there is nothing to bind: the game gets bindCancel.
        if (!ApiBridge.isEnabled(activity)) {
            new Handler(Looper.getMainLooper()).post(new RoleBindCancelRunnable(this, superRoleBindListener));
            return;
        }
        // Stored before the request starts; a later bindRole replaces it even while an earlier
        // request is still out.
        roleBindInfo = superRoleBindInfo;
        ApiBridge.bindUserInfo(activity, DataManager.getInstance().getGlobalData(activity).getAppId(), getUserId(), getToken(),
                new RoleBindCallback(this, superRoleBindListener));
    }

    @Override
    public void checkBindValid(Activity activity, SuperRoleBindInfo superRoleBindInfo, SuperCheckBindValidListener superCheckBindValidListener) {
        // With ApiBridge disabled nothing is loaded and the listener's cancle runs on the main
        // looper.
        if (!ApiBridge.isEnabled(activity)) {
            new Handler(Looper.getMainLooper()).post(new BindValidCancelRunnable(this, superCheckBindValidListener));
            return;
        }
        // The role id must be decimal text in int range, such as 1024; anything else makes
        // parseInt throw NumberFormatException here, before any request.
        ApiBridge.loadRoleInfo(activity, DataManager.getInstance().getGlobalData(activity).getAppId(), getUserId(), getToken(),
                Integer.parseInt(superRoleBindInfo.getRoleId()), new BindValidCallback(this, superCheckBindValidListener));
    }

    public void onGameStart() {
        // Wall-clock milliseconds; if onGameStart was never called this stays 0 and onGameStop
        // reports the seconds since the epoch.
        gameStartTime = System.currentTimeMillis();
    }

    public void onGameStop() {
        // The seconds since onGameStart go to the server, with the user's openid (empty where none).
        UserData user = DataManager.getInstance().getUserData(context);
        Map<String, String> params = new HashMap<>();
        params.put("openid", user == null || user.getOpenId() == null ? "" : user.getOpenId());
        // Integer division drops the part of a second: 90 500 ms since onGameStart reports 90.
        params.put("onlinetime", String.valueOf((System.currentTimeMillis() - gameStartTime) / 1000));
        // No callback is given, so the report's result goes nowhere.
        ReportOnlineTimeApi api = new ReportOnlineTimeApi(context, SdkConstants.Protocol.ONLINE_TIME, null);
        api.setParams(params);
        api.request(SdkConstants.ServerUrls.PAY_CENTER_INTERFACE_URL);
    }

    @Override
    public void onCreate(Context context) {
        // This and the lifecycle methods down to onWindowFocusChanged only forward to the channel;
        // SdkCore keeps no lifecycle state of its own.
        getChannel().onCreate(context);
    }

    @Override
    public void onDestroy(Context context) {
        getChannel().onDestroy(context);
    }

    @Override
    public void onNewIntent(Context activity, Intent intent) {
        getChannel().onNewIntent(activity, intent);
    }

    @Override
    public void onRestart(Context activity) {
        getChannel().onRestart(activity);
    }

    @Override
    public void onStart(Context activity) {
        getChannel().onStart(activity);
    }

    @Override
    public void onResume(Context activity) {
        getChannel().onResume(activity);
    }

    @Override
    public void onPause(Context activity) {
        getChannel().onPause(activity);
    }

    @Override
    public void onStop(Context activity) {
        getChannel().onStop(activity);
    }

    @Override
    public void onWindowFocusChanged(boolean isFocus) {
        getChannel().onWindowFocusChanged(isFocus);
    }

    /**
     * The Activity forms map onto the channel's onCreate, onStart and onResume, as the Context
     * forms above do.
     */
    public void onActivityCreate(Activity activity) {
        getChannel().onCreate(activity);
    }

    public void onActivityStart(Activity activity) {
        getChannel().onStart(activity);
    }

    public void onActivityResume(Activity activity) {
        getChannel().onResume(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The channel gets every result; the pay page's result also ends the pay in progress.
        getChannel().onActivityResult(requestCode, resultCode, data);
        // payActivity is the activity of the last pay call; a pay result before any pay passes
        // null.
        if (requestCode == NativePayManager.REQUEST_CODE_PAY) {
            NativePayManager.dispatchActivityResult(payActivity, requestCode, resultCode, data, NativePayManager.REQUEST_CODE_PAY);
        }
    }

    @Override
    public void enterShareBoardView(Context activity, final int shareId, final String data, SuperShareListener listener) {
        // The share and nearby-user calls forward to the channel unchanged; the channel decides
        // what each does.
        getChannel().enterShareBoardView(activity, shareId, data, listener);
    }

    @Override
    public void entryThirdNearbyUser(Context activity, SuperNearbyUserListener listener) {
        getChannel().entryThirdNearbyUser(activity, listener);
    }

    @Override
    public void registerShareShake(Context activity, int shareId, String data, SuperShareListener listener) {
        getChannel().registerShareShake(activity, shareId, data, listener);
    }

    @Override
    public void unregisterShareShake(Context activity) {
        getChannel().unregisterShareShake(activity);
    }

    @Override
    public void requestPermission(Activity activity, PermissionOps permission, IPermissionRequestCallback iPermissionRequestCallback) {
        // Permission calls go to PermissionHelper and never touch the channel.
        PermissionHelper.requestPermission(activity, permission, iPermissionRequestCallback);
    }

    @Override
    public boolean isPermissionGranted(Context activity, String permission) {
        return PermissionHelper.isPermissionGranted(activity, permission);
    }

    @Override
    public void requestPermissions(Activity activity, List<PermissionOps> permissions, IMultiplePermissionsRequestCallback iPermissionRequestCallback) {
        PermissionHelper.requestPermissions(activity, permissions, iPermissionRequestCallback);
    }


    @Override
    public void setShareContent(String content) {
        getChannel().setShareContent(content);
    }

    @Override
    public void setSharePic(Bitmap bitmap) {
        getChannel().setSharePic(bitmap);
    }

    @Override
    public void setQQSharePic(final String pPictureUrl) {
        getChannel().setQQSharePic(pPictureUrl);
    }

    @Override
    public void enterPlatform(Activity activity) {
        getChannel().enterPlatform(activity);
    }

    @Override
    public boolean isHasPlatform() {
        return getChannel().isHasPlatform();
    }

    @Override
    public void commonApi1(final Object... objects) {
        // Each commonApi logs its arguments at debug level and forwards them untouched; commonApi3
        // and commonApi5 return the channel's result.
        LogUtil.d(TAG, "SuperSDK commonApi1: objects = [" + Arrays.toString(objects) + "]");
        getChannel().commonApi1(objects);
    }

    @Override
    public void commonApi2(final Object... objects) {
        LogUtil.d(TAG, "SuperSDK commonApi2: objects = [" + Arrays.toString(objects) + "]");
        getChannel().commonApi2(objects);
    }

    @Override
    public Object commonApi3(Context activity, final Object... objects) {
        LogUtil.d(TAG, "SuperSDK commonApi3: ctx = [" + activity + "], objects = [" + Arrays.toString(objects) + "]");
        return getChannel().commonApi3(activity, objects);
    }

    @Override
    public void commonApi4(Context activity, final SimpleCallback callback, final Object... objects) {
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
        return getChannel().isHasThirdNearbyUser();
    }

    @Override
    public boolean isHasShareBoard() {
        return getChannel().isHasShareBoard();
    }

    @Override
    public boolean isHasSwitchAccount() {
        // handleSwitchAccount uses this to choose between the channel's own switch and a logout.
        return getChannel().isHasSwitchAccount();
    }

    @Override
    public void init(Activity activity, InitInfo info, SuperInitListener listener) {
        // The game's listener gets the outcome. The READ_PHONE_STATE request where the game's
        // settings ask for it (PermissionResultCallback), then initAsync.
        initListener = listener;
        // The application context must be set before initConfig and the metadata read, which both
        // use it.
        prepareActivity(activity);
        // initConfig sets up DataManager, so the metadata read on the next line comes after it.
        initConfig(context, info);
        if (DataManager.getInstance().getGlobalData(context).getMetaData().getBoolean(SdkConstants.FeatureKeys.FLAG_REQUEST_READ_PHONE_STATE)) {
            // The same activity, info and listener travel into PermissionResultCallback, which
            // calls initAsync once the player has answered.
            PermissionHelper.requestPermissions(activity, Collections.singletonList(new PermissionOps(Manifest.permission.READ_PHONE_STATE)),
                    new PermissionResultCallback(this, activity, info, listener));
        } else {
            initAsync(activity, info, listener);
        }
    }

    @Override
    public void login(Activity activity, SuperLoginListener listener) {
        // Before init succeeds the listener is still stored, so LoginFailRunnable has a target,
        // and the game gets NOT_INIT_ERR's message on the main looper.
        if (!isInitialized()) {
            this.loginListener = listener;
            notifyLoginFail(ResultCodes.getErrorMessage(activity, ResultCodes.NOT_INIT_ERR));
            return;
        }
        // The channel's login starts on the UI thread, where loginWithListener stores the game's
        // listener first.
        activity.runOnUiThread(new LoginListenerRunnable(this, activity, listener));
    }

    @Override
    public void logout(Activity activity, SuperLogoutListener listener) {
        // The channel's exit (LogoutListenerWrapper): onGameExit, or onGamePopExitDialog where it has no dialog.
        logoutFlag = true;
        // The wrapper, not the game's listener, goes to the channel, so the SDK resets its exit
        // state or clears logoutFlag before the game hears either answer.
        getChannel().logout(activity, new LogoutListenerWrapper(this, listener));
    }

    @Override
    public void pay(Activity activity, PayInfo info, SuperPayListener listener) {
        // Listener and activity are stored first, so an early failure reaches this listener and a
        // later activity result finds payActivity.
        payListener = listener;
        payActivity = activity;
        if (!isLoggedIn()) {
            // Not initialized reports NOT_INIT_ERR; initialized but not logged in reports PAY_ERR;
            // both reach the game on the main looper.
            notifyPayFail(ResultCodes.getErrorMessage(activity, isInitialized() ? ResultCodes.PAY_ERR : ResultCodes.NOT_INIT_ERR));
            return;
        }
        // The order comes from the server (PayCallback), then the channel pays it.
        PayRequest request = new PayRequest();
        // The user exists here because isLoggedIn checked it above.
        request.setOpenId(DataManager.getInstance().getUserData(activity).getOpenId());
        request.setProductId(info.getProductId());
        request.setProductName(info.getProductName());
        request.setPrice(info.getPrice());
        request.setCount(info.getCount());
        request.setCpOrderId(info.getCpOrderId());
        request.setServerId(info.getServerId());
        request.setRoleId(info.getRoleId());
        request.setExtra(info.getExtra());
        // The channel may add its own pay extra, sent beside the game's extra.
        request.setChannelExtra(getChannel().getChannelPayExtra(activity, info));
        // The activity goes along so PayCallback can save the order, start the channel's pay and
        // show its error dialog on it.
        NativePayManager.requestPay(activity, request, new PayCallback(this, info, activity));
    }

    @Override
    public void exit(Activity activity) {
        // The SDK's exit dialog (setFlag), once at a time.
        if (exitFlag) {
            // A second exit while the dialog is up only logs; exitFlag clears on cancel or after
            // the exit.
            LogUtil.w(TAG, "exit: the exit dialog is shown already");
            return;
        }
        // Called at once with null; setFlag sets exitFlag and shows the dialog from the calling
        // thread.
        new ExitDialogCallback(this, true, activity).callback(null);
    }

    @Override
    public void switchAccount(Activity activity) {
        // The switch goes on with the activity (handleSwitchAccount).
        new SwitchAccountCallback(this, activity).callback(null);
    }

    public void unionLogin(Activity activity, SuperLogin login, SuperUnionLoginListener listener) {
        // The channel's login, logged in with the server; the listener gets the server's login.
        Map<String, String> params = new HashMap<>();
        params.put("tpopenid", login.getOpenId());
        params.put("tptoken", login.getToken());
        params.put("tpid", String.valueOf(getChannel().getThirdPartnerId()));
        // UnionLoginCallback gets the same activity and uses its UI thread to reach the listener.
        new UserApi(activity, SdkConstants.Protocol.LOGIN, new UnionLoginCallback(this, listener, activity))
                .request(SdkConstants.ServerUrls.PAY_CENTER_INTERFACE_URL, params);
    }

    public Context getContext() {
        return context;
    }

    /**
     * With no message, formatMessage gives the code's own text; the close button has no listener.
     */
    public void showDialog(Activity activity, int code) {
        SDKDialog.showAlert(activity, formatMessage(activity, code, null), resolveString(activity, "super_close"), null);
    }

    public void notifyPayFail(String message) {
        // Used by PayErrorClickListener and PayListenerImpl; the game's onFail runs on the main
        // looper, whatever thread calls this.
        new Handler(Looper.getMainLooper()).post(new PayFailRunnable(this, message));
    }

    /**
     * For example, INIT_FAIL with a null or empty message gives INIT_FAIL's text, while a
     * non-empty message is returned unchanged and the code is ignored.
     */
    private String formatMessage(Context context, int code, String message) {
        // The message given, else the one for the code.
        return StringUtil.isEmpty(message) ? ResultCodes.getErrorMessage(context, code) : message;
    }

    /**
     * Reached from collectData directly, or from CollectCallback after the server has answered.
     */
    private void collect(Activity activity, CollectInfo info) {
        getChannel().collectData(activity, info);
    }

    private void initWithListener(Activity activity, InitInfo info, SuperInitListener listener) {
        // After the delay (InitRunnable): the server's part; the channel's follows (UserInfoCallback).
        handleInit(activity);
    }

    private void handleLogin(Activity activity, SuperLogin login) {
        // The user the server gave is kept, and the account on this device.
        UserData userData = new UserData();
        userData.setOpenId(login.getOpenId());
        userData.setToken(login.getToken());
        userData.setUserName(login.getUserName());
        // The user is set in the global data before saveUserData writes it out.
        DataManager.getInstance().getGlobalData(activity).setUserData(userData);
        DataManager.getInstance().saveUserData(activity);
        Account account = new Account();
        account.setUserName(login.getUserName());
        account.setOpenId(login.getOpenId());
        account.setToken(login.getToken());
        new AccountDatabase(activity).saveAccount(account);
    }

    private void completeLogin(Activity activity, SuperLogin login, boolean flag) {
        // The server's login (flag: of an account switch) is kept, then the game is told.
        loginFlag = true;
        handleLogin(activity, login);
        // A switch goes to onSwitchAccountSuccess, a plain login to onLoginSuccess; both are
        // posted to the main looper.
        if (flag) {
            notifySwitchSuccess(login);
        } else {
            new LoginSuccessCallback(this, login).callback(null);
        }
    }

    private void loginWithListener(Activity activity, SuperLoginListener listener) {
        // Stored before the channel login starts, because InnerLoginListener and the posted
        // Runnables report through core.loginListener.
        this.loginListener = listener;
        getChannel().login(activity, new InnerLoginListener(this, activity));
    }

    private void showMessage(Activity activity, String message) {
        DebugUtil.showMessage(activity, message);
    }

    private void setFlag(Activity activity, boolean flag) {
        // The exit flag; where set, the SDK's exit dialog: confirm exits, cancel goes on.
        exitFlag = flag;
        // With false only the flag is cleared and no dialog is shown.
        if (flag) {
            SDKDialog.showAlert(activity, ResourceUtil.getString(activity, "super_exit_message"),
                    ResourceUtil.getString(activity, "super_exit"), new ExitDialogClickListener(this, activity),
                    ResourceUtil.getString(activity, "super_cancel"), new ExitCancelClickListener(this));
        }
    }

    private void initConfig(Context context, InitInfo info) {
        // The game's settings (DataManager), its InitInfo for the channel, and the crash handler.
        initInfo = info;
        DataManager.getInstance().initialize(context);
        CrashHandler.getInstance().init(context);
    }

    private void notifyLoginSuccess(SuperLogin login) {
        // The notify methods post to the main looper, so the game's listener runs there whatever
        // thread the server or channel answered on.
        new Handler(Looper.getMainLooper()).post(new LoginSuccessRunnable(this, login));
    }

    private void notifyLogoutListener(SuperLogoutListener listener) {
        new Handler(Looper.getMainLooper()).post(new GameExitRunnable(this, listener));
    }

    private void notifyInitFail(String message) {
        new Handler(Looper.getMainLooper()).post(new InitFailRunnable(this, message));
    }

    private void notifyLoginFail(String message) {
        new Handler(Looper.getMainLooper()).post(new LoginFailRunnable(this, message));
    }

    private String resolveString(Context context, String name) {
        return ResourceUtil.getString(context, name);
    }

    private void updateCollect(Activity activity, CollectInfo info) {
        getChannel().updateRoleData(activity, info);
    }

    private void initAsync(Activity activity, InitInfo info, SuperInitListener listener) {
        // The delay the game's settings ask for (ms, none by default), then initWithListener.
        int delay = DataManager.getInstance().getGlobalData(activity).getMetaData().getInt(SdkConstants.FeatureKeys.FLAG_INIT_DELAY);
        // A value of 1500 waits 1.5 s before InitRunnable runs on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(new InitRunnable(this, activity, info, listener), delay);
    }

    private void notifySwitchSuccess(SuperLogin login) {
        new Handler(Looper.getMainLooper()).post(new SwitchAccountSuccessRunnable(this, login));
    }

    private void logoutWithListener(SuperLogoutListener listener) {
        // Reached from onGamePopExitDialog after logoutFlag is cleared.
        new Handler(Looper.getMainLooper()).post(new PopExitDialogRunnable(this, listener));
    }

    private void resetExitState() {
        // After an exit: no exit pending, nobody logged in, and the user dropped where the game asks so.
        logoutFlag = false;
        exitFlag = false;
        resetLoginState();
        if (DataManager.getInstance().getGlobalData(getContext()).getMetaData()
                .getBoolean(SdkConstants.FeatureKeys.FLAG_CLEAR_WHEN_EXIT)) {
            DataManager.getInstance().clearUserData(getContext());
        }
    }

    private void resetLoginState() {
        loginFlag = false;
    }

    private void resetSwitchState() {
        // The channel's player is gone: nobody is logged in and the user is dropped.
        resetLoginState();
        DataManager.getInstance().clearUserData(getContext());
    }

    private void prepareActivity(Activity activity) {
        // The application context outlives the activity: the SDK keeps that one.
        context = activity.getApplicationContext();
    }

    private void forceExit(Context context) {
        // Ends the game's activity; the process is left to the system.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * The channel's exit runs before the reset, and ExitDialogClickListener finishes the activity
     * after both.
     */
    private void handleExit(Activity activity) {
        getChannel().exit(activity);
        resetExitState();
    }

    private void handleInit(Activity activity) {
        // Activation where not yet done, then init, at the server; the answer goes to UserInfoCallback.
        InitBridge.loadConfig(activity, new UserInfoCallback(this, activity));
    }

    private void handleSwitchAccount(Activity activity) {
        // The channel's own switch (InnerLoginListener gets its answer), else the game is asked to switch.
        if (isHasSwitchAccount()) {
            getChannel().switchAccount(activity);
        } else {
            handleLogout(activity);
        }
    }

    private void handleLogout(Activity activity) {
        // The player is logged out: the game is to log in again.
        resetSwitchState();
        // loginListener must have been set by an earlier login call; it is the last one stored.
        loginListener.onNoticeGameToSwitchAccount();
    }

}
