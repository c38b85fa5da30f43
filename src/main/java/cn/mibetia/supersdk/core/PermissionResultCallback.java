/*
 * Carries SdkCore.init on after the READ_PHONE_STATE request. PermissionHelper's answer arrives as
 * onResult, passes through callback and the cast to a list, and ends in initAsync with the
 * activity, info and listener kept at construction.
 */
package cn.mibetia.supersdk.core;

import android.app.Activity;

import cn.mibetia.supersdk.open.InitInfo;
import cn.mibetia.supersdk.open.SimpleCallback;
import cn.mibetia.supersdk.open.SuperInitListener;
import cn.mibetia.supersdk.util.LogUtil;
import cn.mibetia.supersdk.util.permission.IMultiplePermissionsRequestCallback;
import cn.mibetia.supersdk.util.permission.PermissionResult;

import java.util.List;

class PermissionResultCallback implements SimpleCallback, IMultiplePermissionsRequestCallback {
    final SdkCore core;
    final Activity activity;
    final InitInfo info;
    final SuperInitListener listener;

    PermissionResultCallback(SdkCore core, Activity activity, InitInfo info, SuperInitListener listener) {
        this.core = core;
        this.activity = activity;
        this.info = info;
        this.listener = listener;
    }

    /**
     * PermissionHelper's answer, taken as the SimpleCallback result.
     */
    @Override
    public void onResult(List<PermissionResult> results) {
        callback(results);
    }

    @Override
    public void callback(Object data) {
        // data must be the list onResult passes; any other type fails the cast here.
        this.onPermissionResult((List) data);
    }

    public void onPermissionResult(List<PermissionResult> result) {
        // Init goes on whatever the player answered; the answer is only logged.
        for (PermissionResult r : result) {
            LogUtil.i(SdkCore.getTag(), r.getPermission() + " granted: " + r.isGranted());
        }
        // The same call init makes where the settings ask for no request, so both paths go through
        // the same configured delay.
        SdkCore.callInitAsync(this.core, this.activity, this.info, this.listener);
    }
}
