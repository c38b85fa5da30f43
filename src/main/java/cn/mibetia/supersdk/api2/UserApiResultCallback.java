package cn.mibetia.supersdk.api2;

import cn.mibetia.supersdk.parser.ResultCallback;
import cn.mibetia.supersdk.bean.UserData;

import com.bangcle.andJni.JniLib1563348746;

/**
 * Bridges ResultCallback results to the UserApi held in userApi. Success is routed through
 * handleUser.
 */
class UserApiResultCallback implements ResultCallback<UserData> {

    UserApiResultCallback(UserApi userApi) {
        this.userApi = userApi;
    }

    @Override
    public void onSuccess(UserData data) {
        // This delegates so that handleUser can also be called directly with the same effect.
        handleUser(data);
    }

    public void handleUser(UserData data) {
        JniLib1563348746.cV(new Object[]{this, data, 65});
    }

    @Override
    public void onError(int errorCode, String message) {
        JniLib1563348746.cV(new Object[]{this, errorCode, message, 66});
    }

    final UserApi userApi;
}
