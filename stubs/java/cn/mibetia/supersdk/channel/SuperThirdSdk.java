/*
 * Most answers go straight to the given listener on the caller's thread, chosen by static fields
 * that every instance shares; reset restores the defaults.
 */
package cn.mibetia.supersdk.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import cn.mibetia.supersdk.channel.open.ChannelType;
import cn.mibetia.supersdk.open.Callback;
import cn.mibetia.supersdk.open.CollectInfo;
import cn.mibetia.supersdk.open.InitInfo;
import cn.mibetia.supersdk.open.PayInfo;
import cn.mibetia.supersdk.open.SimpleCallback;
import cn.mibetia.supersdk.open.SuperInitListener;
import cn.mibetia.supersdk.open.SuperLogin;
import cn.mibetia.supersdk.open.SuperLoginListener;
import cn.mibetia.supersdk.open.SuperLogoutListener;
import cn.mibetia.supersdk.open.SuperNearbyUserListener;
import cn.mibetia.supersdk.open.SuperPayListener;
import cn.mibetia.supersdk.open.SuperShareListener;
import cn.mibetia.supersdk.spi.ChannelSdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the channel SDK, a sign-in and billing service that can't be had here. It is
 * compiled with the tests and the example only. Its init succeeds unless a test sets initError;
 * its login signs in the player a test or the example gives it (player); its pay answers unpaid
 * unless a test's own call sets payOutcome. Every call it gets is listed in calls.
 */
public class SuperThirdSdk implements ChannelSdk {

    public enum PayOutcome { UNPAID, PAID, CANCELLED }

    public static final List<String> calls = new ArrayList<>();
    public static String initError;
    public static SuperLogin player;
    public static boolean loginCancelled;
    public static boolean hasExitDialog;
    public static PayOutcome payOutcome = PayOutcome.UNPAID;
    public static ChannelType channelType = ChannelType.PAY;
    public static CollectInfo lastCollectInfo;
    public static PayInfo lastPayInfo;
    private static SuperLoginListener loginListener;

    /** Back to how a new install of the channel starts. */
    public static void reset() {
        calls.clear();
        initError = null;
        player = null;
        loginCancelled = false;
        hasExitDialog = false;
        payOutcome = PayOutcome.UNPAID;
        channelType = ChannelType.PAY;
        lastCollectInfo = null;
        lastPayInfo = null;
        loginListener = null;
    }

    private static void record(String call, Object... args) {
        calls.add(args.length == 0 ? call : call + Arrays.toString(args));
    }

    @Override
    public void init(Activity activity, InitInfo info, SuperInitListener listener) {
        record("init");
        if (initError == null) {
            listener.onSuccess();
        } else {
            listener.onFail(initError);
        }
    }

    @Override
    public void login(Activity activity, SuperLoginListener listener) {
        record("login");
        loginListener = listener;
        if (loginCancelled) {
            listener.onLoginCancel();
        } else if (player == null) {
            listener.onLoginFail("no player signed in");
        } else {
            listener.onLoginSuccess(new SuperLogin(player.getOpenId(), player.getToken(), player.getUserName()));
        }
    }

    @Override
    public void switchAccount(Activity activity) {
        record("switchAccount");
        if (loginListener == null) {
            return;
        }
        if (player == null) {
            loginListener.onNoticeGameToSwitchAccount();
        } else {
            loginListener.onSwitchAccountSuccess(new SuperLogin(player.getOpenId(), player.getToken(), player.getUserName()));
        }
    }

    @Override
    public void pay(Activity activity, PayInfo info, SuperPayListener listener) {
        record("pay");
        lastPayInfo = info;
        switch (payOutcome) {
            case PAID:
                listener.onComplete();
                break;
            case CANCELLED:
                listener.onCancel();
                break;
            default:
                listener.onFail("unpaid");
        }
    }

    /** Where the channel has an exit dialog of its own the player confirms it; else the game shows one. */
    @Override
    public void logout(Activity activity, SuperLogoutListener listener) {
        record("logout");
        if (hasExitDialog) {
            listener.onGameExit();
        } else {
            listener.onGamePopExitDialog();
        }
    }

    @Override
    public void exit(Activity activity) {
        record("exit");
    }

    @Override
    public boolean isHasSwitchAccount() {
        return true;
    }

    @Override
    public void enterPlatform(Activity activity) {
        record("enterPlatform");
    }

    @Override
    public boolean isHasPlatform() {
        return true;
    }

    @Override
    public void setSharePic(Bitmap shareBitmap) {
        record("setSharePic");
    }

    @Override
    public void setQQSharePic(String shareBitmapUrl) {
        record("setQQSharePic", shareBitmapUrl);
    }

    @Override
    public void setShareContent(String shareContent) {
        record("setShareContent", shareContent);
    }

    @Override
    public void enterShareBoardView(Context context, int showCM, String info, SuperShareListener listener) {
        record("enterShareBoardView", showCM, info);
        listener.onSuccess();
    }

    @Override
    public boolean isHasShareBoard() {
        return true;
    }

    @Override
    public boolean isHasThirdNearbyUser() {
        return false;
    }

    @Override
    public void entryThirdNearbyUser(Context context, SuperNearbyUserListener listener) {
        record("entryThirdNearbyUser");
        listener.onFail("no nearby users");
    }

    @Override
    public void updateRoleData(Activity activity, CollectInfo info) {
        record("updateRoleData");
        lastCollectInfo = info;
    }

    @Override
    public void registerShareShake(Context context, int showCM, String info, SuperShareListener listener) {
        record("registerShareShake", showCM, info);
    }

    @Override
    public void unregisterShareShake(Context context) {
        record("unregisterShareShake");
    }

    @Override
    public void onCreate(Context context) {
        record("onCreate");
    }

    @Override
    public void onResume(Context context) {
        record("onResume");
    }

    @Override
    public void onPause(Context context) {
        record("onPause");
    }

    @Override
    public void onDestroy(Context context) {
        record("onDestroy");
    }

    @Override
    public void onNewIntent(Context context, Intent intent) {
        record("onNewIntent");
    }

    @Override
    public void onStart(Context context) {
        record("onStart");
    }

    @Override
    public void onStop(Context context) {
        record("onStop");
    }

    @Override
    public void onRestart(Context context) {
        record("onRestart");
    }

    @Override
    public void collectData(Activity activity, CollectInfo info) {
        record("collectData");
        lastCollectInfo = info;
    }

    @Override
    public void commonApi1(Object... params) {
        record("commonApi1", params);
    }

    @Override
    public void commonApi2(Object... params) {
        record("commonApi2", params);
    }

    @Override
    public Object commonApi3(Context context, Object... params) {
        record("commonApi3", params);
        return params.length;
    }

    @Override
    public void commonApi4(Context context, SimpleCallback callback, Object... params) {
        record("commonApi4", params);
        callback.callback(params.length);
    }

    @Override
    public Object commonApi5(Context context, Object... params) {
        record("commonApi5", params);
        return params.length;
    }

    @Override
    public void commonApi6(Context context, Callback callback, Object... params) {
        record("commonApi6", params);
        callback.onSuccess(params.length);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        record("onActivityResult", requestCode, resultCode);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        record("onWindowFocusChanged", hasFocus);
    }

    @Override
    public ChannelType getChannelType() {
        return channelType;
    }

    @Override
    public boolean needEwRoleInfo() {
        return true;
    }

    @Override
    public String getChannelPayExtra(Activity activity, PayInfo payInfo) {
        return payInfo.getProductId() + "x" + payInfo.getCount();
    }

    @Override
    public String getThirdPartnerName() {
        return "stub channel";
    }

    @Override
    public int getThirdPartnerId() {
        return 1;
    }

    @Override
    public int getThirdPartnerId(Context context) {
        return context.getPackageName().length();
    }

    @Override
    public boolean isSupportFloat() {
        return false;
    }

    @Override
    public String getChannelSdkVersionName() {
        return "1.0";
    }

    @Override
    public String getChannelSdkVersionCode() {
        return "1";
    }
}
