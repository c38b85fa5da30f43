/*
 * Connects a parser's ResultCallback to a UserApi. A parsed UserData goes through handleUser to
 * the api's onRequestSuccess, and an error goes to its notifyError, so both paths pass through the
 * api's logging.
 */
package cn.mibetia.supersdk.api2;

import cn.mibetia.supersdk.parser.ResultCallback;
import cn.mibetia.supersdk.bean.UserData;


class UserApiResultCallback implements ResultCallback<UserData> {

    UserApiResultCallback(UserApi userApi) {
        this.userApi = userApi;
    }

    @Override
    public void onSuccess(UserData data) {
        handleUser(data);
    }

    public void handleUser(UserData data) {
        userApi.onRequestSuccess(data);
    }

    @Override
    public void onError(int errorCode, String message) {
        userApi.notifyError(errorCode, message);
    }

    final UserApi userApi;
}
