package cn.mibetia.supersdk.core;

import android.app.Activity;

import cn.mibetia.supersdk.open.InitInfo;
import cn.mibetia.supersdk.open.SimpleCallback;
import cn.mibetia.supersdk.open.SuperInitListener;
import cn.mibetia.supersdk.util.permission.PermissionResult;

import com.bangcle.andJni.JniLib1563348746;

import java.util.List;

/**
 * Adapts the SimpleCallback result from a permission request into a typed call, keeping the init
 * arguments so init can continue afterwards.
 */
class PermissionResultCallback implements SimpleCallback {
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

    @Override
    public void callback(Object data) {
        // Raw cast: a non-List argument throws ClassCastException, while the element type is not
        // checked at this point.
        this.onPermissionResult((List) data);
    }

    public void onPermissionResult(List<PermissionResult> result) {
        JniLib1563348746.cV(new Object[]{this, result, 637});
    }
}
