package cn.mibetia.supersdk.channel.open;

import cn.mibetia.supersdk.open.SuperLogin;

/**
 * Receives the result of a union login.
 */
public interface SuperUnionLoginListener {
    void onSuccess(SuperLogin login);

    /**
     * LoginCheckListener parses errorMsg with Integer.parseInt, so it must hold a number.
     */
    void onFail(String errorMsg);
}
