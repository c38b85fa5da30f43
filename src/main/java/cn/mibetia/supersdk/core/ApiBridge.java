package cn.mibetia.supersdk.core;

import android.content.Context;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.Account;
import cn.mibetia.supersdk.bean.AccountInfo;
import cn.mibetia.supersdk.bean.UserData;
import cn.mibetia.supersdk.bean.UserInfo;
import cn.mibetia.supersdk.data.AccountDatabase;
import cn.mibetia.supersdk.data.DataManager;
import cn.mibetia.supersdk.data.SdkConstants.NetworkConfig;
import cn.mibetia.supersdk.data.SdkConstants.Protocol;
import cn.mibetia.supersdk.data.SdkConstants.ServerUrls;
import cn.mibetia.supersdk.network.HttpSender;
import cn.mibetia.supersdk.open.SuperRoleBindInfo;
import cn.mibetia.supersdk.parser.CodeParser;
import cn.mibetia.supersdk.parser.CommonParser;
import cn.mibetia.supersdk.parser.ParserHttpCallback;
import cn.mibetia.supersdk.parser.UserInfoParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
        // Nothing is returned: the outcome reaches callback, on the request's worker thread.
        Map<String, String> params = new HashMap<>();
        params.put(Protocol.KEY, String.valueOf(Protocol.USER_INFO));
        params.put("openid", openId);
        params.put("token", token);
        UserInfoParser parser = new UserInfoParser(context, Protocol.USER_INFO, new ApiBridge$1(callback));
        new HttpSender().sendAsync(context, ServerUrls.PAY_CENTER_INTERFACE_URL, params, NetworkConfig.HTTP_METHOD_POST, null,
                new ParserHttpCallback(parser), NetworkConfig.CHARSET_UTF8, true);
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
        // Same pattern as loadUserInfo, with action as an extra param.
        Map<String, String> params = new HashMap<>();
        params.put(Protocol.KEY, String.valueOf(Protocol.SUBMIT_EXTRA));
        params.put("openid", openId);
        params.put("token", token);
        params.put("action", action);
        CommonParser parser = new CommonParser(context, Protocol.SUBMIT_EXTRA, new ApiBridge$2(callback));
        new HttpSender().sendAsync(context, ServerUrls.PAY_CENTER_INTERFACE_URL, params, NetworkConfig.HTTP_METHOD_POST, null,
                new ParserHttpCallback(parser), NetworkConfig.CHARSET_UTF8, true);
    }

    // ==================== 私有辅助方法 ====================

    /**
     * 通知错误回调
     */
    private static void notifyError(ApiCallback callback, int code, String message) {
        // Private helper; the ApiBridge$N wrappers, being classes of their own, hand results on themselves.
        callback.onError(code, message);
    }

    /**
     * 通知成功回调
     */
    private static <T> void notifySuccess(final ApiCallback<T> callback, final T data) {
        // Generic over T so the data type matches the callback's declared type.
        callback.onSuccess(data);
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
        // A role not bound to the user is answered with error 2003 (ResultCodes.ROLE_QUERY_ERR).
        Map<String, String> params = new HashMap<>();
        params.put(Protocol.KEY, String.valueOf(Protocol.ROLE_INFO));
        params.put("openid", openId);
        params.put("token", token);
        params.put("roleid", String.valueOf(roleId));
        CodeParser parser = new CodeParser(context, Protocol.ROLE_INFO, new ApiBridge$5(callback));
        new HttpSender().sendAsync(context, ServerUrls.PAY_CENTER_INTERFACE_URL, params, NetworkConfig.HTTP_METHOD_POST, null,
                new ParserHttpCallback(parser), NetworkConfig.CHARSET_UTF8, true);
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
        // Shares the UserInfo result type with loadUserInfo. The role bound is the one SdkCore.bindRole keeps.
        Map<String, String> params = new HashMap<>();
        params.put(Protocol.KEY, String.valueOf(Protocol.BIND_USER));
        params.put("openid", openId);
        params.put("token", token);
        SuperRoleBindInfo role = SdkCore.getInstance().roleBindInfo;
        if (role != null) {
            params.put("roleid", role.getRoleId());
            params.put("serverid", role.getServerId());
        }
        UserInfoParser parser = new UserInfoParser(context, Protocol.BIND_USER, new ApiBridge$3(callback));
        new HttpSender().sendAsync(context, ServerUrls.PAY_CENTER_INTERFACE_URL, params, NetworkConfig.HTTP_METHOD_POST, null,
                new ParserHttpCallback(parser), NetworkConfig.CHARSET_UTF8, true);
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
        Map<String, String> params = new HashMap<>();
        params.put(Protocol.KEY, String.valueOf(Protocol.LOG_EVENT));
        params.put("openid", openId);
        params.put("token", token);
        CommonParser parser = new CommonParser(context, Protocol.LOG_EVENT, new ApiBridge$4(callback));
        new HttpSender().sendAsync(context, ServerUrls.PAY_CENTER_INTERFACE_URL, params, NetworkConfig.HTTP_METHOD_POST, null,
                new ParserHttpCallback(parser), NetworkConfig.CHARSET_UTF8, true);
    }

    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    public static Account getAccount() {
        // The saved account of the signed-in user, else the most recent one (first), else null.
        Context context = SdkCore.getInstance().getContext();
        UserData user = DataManager.getInstance().getUserData(context);
        List<Account> accounts = new AccountDatabase(context).getAccounts();
        for (Account account : accounts) {
            if (user != null && user.getOpenId() != null && user.getOpenId().equals(account.getOpenId())) {
                return account;
            }
        }
        return accounts.isEmpty() ? null : accounts.get(0);
    }

    /**
     * 检查 SDK 是否启用
     *
     * @param context 上下文
     * @return 是否启用
     */
    public static boolean isEnabled(Context context) {
        // Enabled once the SDK is initialized and a user is logged in.
        SdkCore core = SdkCore.getInstance();
        return core.isInitialized() && core.isLoggedIn();
    }
}
