package cn.mibetia.supersdk.core;

import android.content.Context;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.Account;
import cn.mibetia.supersdk.bean.AccountInfo;
import cn.mibetia.supersdk.bean.UserInfo;

import com.bangcle.andJni.JniLib1563348746;

/**
 * API 调用桥接器
 */
public class ApiBridge {

    /**
     * 加载用户信息
     *
     * @param context  上下文
     * @param appKey   应用 key
     * @param openId   用户 openId
     * @param token    访问令牌
     * @param callback 回调接口
     */
    public static void loadUserInfo(Context context, String appKey,
                                    final String openId, final String token,
                                    final ApiCallback<UserInfo> callback) {
        // The arguments are packed with a trailing selector into an Object[] for
        // JniLib1563348746.cV. Nothing is returned, so the outcome is only visible through
        // callback.
        JniLib1563348746.cV(new Object[]{context, appKey, openId, token, callback, 627});
    }

    /**
     * 提交角色信息
     *
     * @param context  上下文
     * @param appKey   应用 key
     * @param openId   用户 openId
     * @param token    访问令牌
     * @param action   操作类型
     * @param callback 回调接口
     */
    public static void submitWithExtra(Context context, String appKey,
                                       String openId, String token, String action,
                                       ApiCallback<Void> callback) {
        // Same pattern as loadUserInfo, with action as an extra element before callback.
        JniLib1563348746.cV(new Object[]{context, appKey, openId, token, action, callback, 628});
    }

    // ==================== 私有辅助方法 ====================

    /**
     * 通知错误回调
     */
    private static void notifyError(ApiCallback callback, int code, String message) {
        // Private helper reached only through the native bridge. It is not called from the Java
        // shown here.
        JniLib1563348746.cV(new Object[]{callback, code, message, 629});
    }

    /**
     * 通知成功回调
     */
    private static <T> void notifySuccess(final ApiCallback<T> callback, final T data) {
        // Generic over T so the data type matches the callback's declared type.
        JniLib1563348746.cV(new Object[]{callback, data, 630});
    }

    /**
     * 加载角色信息
     *
     * @param context  上下文
     * @param appKey   应用 key
     * @param openId   用户 openId
     * @param token    访问令牌
     * @param roleId   角色 ID
     * @param callback 回调接口
     */
    public static void loadRoleInfo(Context context, String appKey,
                                    final String openId, final String token, final int roleId,
                                    final ApiCallback<AccountInfo> callback) {
        // roleId is autoboxed into the Object[].
        JniLib1563348746.cV(new Object[]{context, appKey, openId, token, roleId, callback, 631});
    }

    /**
     * 绑定用户信息
     *
     * @param context  上下文
     * @param appKey   应用 key
     * @param openId   用户 openId
     * @param token    访问令牌
     * @param callback 回调接口
     */
    public static void bindUserInfo(Context context, String appKey,
                                    String openId, String token, ApiCallback<UserInfo> callback) {
        // Shares the UserInfo result type with loadUserInfo.
        JniLib1563348746.cV(new Object[]{context, appKey, openId, token, callback, 632});
    }

    /**
     * 记录事件
     *
     * @param context  上下文
     * @param appKey   应用 key
     * @param openId   用户 openId
     * @param token    访问令牌
     * @param callback 回调接口
     */
    public static void logEvent(Context context, String appKey,
                                String openId, String token, ApiCallback<Void> callback) {
        // Reports only success or failure, so the callback's type is Void.
        JniLib1563348746.cV(new Object[]{context, appKey, openId, token, callback, 633});
    }

    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    public static Account getAccount() {
        // Uses cL, and the result is cast to Account. If the returned object is not an Account,
        // this throws ClassCastException.
        return (Account) JniLib1563348746.cL(new Object[]{634});
    }

    /**
     * 检查 SDK 是否启用
     *
     * @param context 上下文
     * @return 是否启用
     */
    public static boolean isEnabled(Context context) {
        // Uses cZ, which yields a primitive boolean directly.
        return JniLib1563348746.cZ(new Object[]{context, 635});
    }
}
