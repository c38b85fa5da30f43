/*
 * Top-level contract for a channel SDK, extended by ChannelSdk and RoleBindSdk: entry points for
 * init, login, pay, platform, logout, account switching and exit, several sharing and nearby-user
 * calls marked deprecated, hooks named after Activity lifecycle callbacks, and six commonApi
 * methods that take Object varargs. Any implementation of either extension must provide all of
 * these.
 */
package cn.mibetia.supersdk.spi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import cn.mibetia.supersdk.open.Callback;
import cn.mibetia.supersdk.open.CollectInfo;
import cn.mibetia.supersdk.open.InitInfo;
import cn.mibetia.supersdk.open.PayInfo;
import cn.mibetia.supersdk.open.SimpleCallback;
import cn.mibetia.supersdk.open.SuperInitListener;
import cn.mibetia.supersdk.open.SuperLoginListener;
import cn.mibetia.supersdk.open.SuperLogoutListener;
import cn.mibetia.supersdk.open.SuperNearbyUserListener;
import cn.mibetia.supersdk.open.SuperPayListener;
import cn.mibetia.supersdk.open.SuperShareListener;

/**
 * SuperSdk超级SDK顶级接口
 */
public interface SuperSdk {

    /**
     * Init, login, pay and logout return nothing and report through the listener passed in.
     */
    public abstract void init(Activity activity, InitInfo info, SuperInitListener listener);

    public abstract void login(Activity activity, SuperLoginListener listener);
    
    public abstract void pay(Activity activity, PayInfo info, SuperPayListener listener);
    
    public abstract void enterPlatform(Activity activity);

    public abstract void logout(Activity activity, SuperLogoutListener listener);
    
    /**
     * Unlike logout, account switching takes no listener, so its outcome has no path back through
     * this call.
     */
    public abstract void switchAccount(Activity activity);

    public abstract void exit(Activity activity);

    public abstract boolean isHasPlatform();

    public abstract void setSharePic(Bitmap shareBitmap);

    /**
     * Takes an image URL where setSharePic takes a Bitmap.
     */
    public abstract void setQQSharePic(String shareBitmapUrl);

    public abstract void setShareContent(String shareContent);
    
    /**
     * Deprecated
     */
    @Deprecated
    public abstract void enterShareBoardView(Context context, int showCM, String info, SuperShareListener listener);

    @Deprecated
    public abstract boolean isHasShareBoard();
    
    @Deprecated
    public abstract boolean isHasThirdNearbyUser();

    @Deprecated
    public abstract void entryThirdNearbyUser(Context context, SuperNearbyUserListener listener);
    
    @Deprecated
    /**
     * 更新角色信息
     */
    public abstract void updateRoleData(Activity activity, CollectInfo info);
    
    @Deprecated
    public abstract void registerShareShake(Context context, int showCM, String info, SuperShareListener listener);
    
    @Deprecated
    public abstract void unregisterShareShake(Context context);
    
    /**
     * Not deprecated, unlike the sharing and nearby-user checks above it.
     */
    public abstract boolean isHasSwitchAccount();

    /**
     * Each hook takes a Context, not an Activity, so an implementation cannot assume it has an
     * Activity without checking.
     */
    public void onCreate(Context context);

    public void onResume(Context context);

    public void onPause(Context context);

    public void onDestroy(Context context);

    public void onNewIntent(Context context, Intent intent);

    public void onStart(Context context);

    public void onStop(Context context);

    public void onRestart(Context context);
    
    /**
     * Takes the same Activity and CollectInfo pair as the deprecated updateRoleData.
     */
    public void collectData(Activity activity, CollectInfo info);

    /**
     * 动态调用接口
     */
    public void commonApi1(Object... params);

    /**
     * 动态调用接口
     */
    public void commonApi2(Object... params);

    /**
     * 动态调用接口
     */
    public Object commonApi3(Context context, Object... params);

    /**
     * 动态调用接口
     */
    public void commonApi4(Context context, SimpleCallback callback,
            Object... params);
    
    /**
     * 动态调用接口
     */
    public Object commonApi5(Context context,  Object... params);

    /**
     * 动态调用接口
     */
    public void commonApi6(Context context, Callback callback,
            Object... params);

    /**
     * requestCode lets an implementation ignore results of requests it did not make, as
     * NativePayManager.dispatchActivityResult does with its pay code.
     */
    public void onActivityResult(int requestCode,
            int resultCode, Intent data);

    public void onWindowFocusChanged(boolean hasFocus);
}
