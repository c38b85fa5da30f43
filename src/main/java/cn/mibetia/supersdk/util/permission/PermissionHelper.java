/*
 * Checks which permissions this process holds and asks the player for the missing ones through a
 * fragment with no view. requestPermissions first collects the ops that are not granted. If none
 * are missing, or the device has no runtime permissions, it answers at once from the current
 * state. Otherwise the fragment carries the ops, the missing names and the callback. It asks when
 * it starts, and on the answer it builds one result per op, removes itself and calls the callback
 * once.
 */
package cn.mibetia.supersdk.util.permission;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Checks permissions, and asks the player for those not yet granted through a fragment without a
 * view, which receives the answer.
 */
public class PermissionHelper {

    public static final String FRAGMENT_TAG = "super_permission_request";
    /**
     * Lets onRequestPermissionsResult ignore answers to other requests that reach this fragment.
     */
    private static final int REQUEST_CODE = 3001;

    public static boolean isPermissionGranted(Context context, String permission) {
        // The check uses this process's pid and uid, so it reports what the app itself holds.
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasStorageRWPermission(Context context) {
        return isPermissionGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                && isPermissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestPermission(Activity activity, PermissionOps ops, final IPermissionRequestCallback callback) {
        requestPermissions(activity, Collections.singletonList(ops), new IMultiplePermissionsRequestCallback() {
            @Override
            public void onResult(List<PermissionResult> results) {
                // Index 0 exists because one op in gives exactly one result out, on both the
                // immediate path and the fragment path.
                callback.onResult(results.get(0));
            }
        });
    }

    public static void requestPermissions(Activity activity, List<PermissionOps> ops, IMultiplePermissionsRequestCallback callback) {
        List<String> missing = new ArrayList<>();
        for (PermissionOps op : ops) {
            if (!isPermissionGranted(activity, op.getPermission())) {
                missing.add(op.getPermission());
            }
        }
        // Before Android 6.0 (M), permissions are granted at install, so the current state is
        // already the answer and nothing is shown.
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onResult(results(activity, ops));
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.ops = ops;
        fragment.missing = missing.toArray(new String[0]);
        fragment.callback = callback;
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state. The request itself waits until the fragment reaches onStart.
        activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private static List<PermissionResult> results(Context context, List<PermissionOps> ops) {
        List<PermissionResult> results = new ArrayList<>();
        for (PermissionOps op : ops) {
            results.add(new PermissionResult(op.getPermission(), isPermissionGranted(context, op.getPermission())));
        }
        return results;
    }

    public static class RequestFragment extends Fragment {
        List<PermissionOps> ops;
        String[] missing;
        IMultiplePermissionsRequestCallback callback;

        @Override
        public void onStart() {
            super.onStart();
            // missing is cleared after the request, so a later onStart, such as when the activity
            // comes back to the front, does not ask again.
            if (missing != null) {
                requestPermissions(missing, REQUEST_CODE);
                missing = null;
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            List<PermissionResult> results = new ArrayList<>();
            // Each op starts from its current grant state, so an op that was already granted still
            // gets a result. A matching name in the answer overrides that state. Example: op A is
            // granted and op B is missing, so only [B] is asked; if B is denied, the results are A
            // true and B false.
            for (PermissionOps op : ops) {
                boolean granted = isPermissionGranted(getActivity(), op.getPermission());
                for (int i = 0; i < permissions.length; i++) {
                    if (permissions[i].equals(op.getPermission())) {
                        granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    }
                }
                results.add(new PermissionResult(op.getPermission(), granted));
            }
            // The callback is cleared before the fragment is removed and the callback is called,
            // so a repeated answer finds it null and returns at the check above.
            IMultiplePermissionsRequestCallback done = callback;
            callback = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            done.onResult(results);
        }
    }
}
