// Stand-in for XXPermissions (com.hjq.permissions): not served by any registry.
// A headless fragment that asks the system for the permissions for real
// (Fragment.requestPermissions), reports the outcome to the callback and then removes itself.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 1024;

    private ArrayList<String> permissions;
    private IPermissionInterceptor interceptor;
    private OnPermissionCallback callback;
    private boolean requested;

    public static void launch(Activity activity, ArrayList<String> permissions,
            IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, null)
                .commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (requested) {
            return;
        }
        requested = true;
        if (permissions == null) {
            // Re-created by the system without its request: nothing to do.
            remove();
            return;
        }
        List<String> denied = PermissionApi.getDeniedPermissions(getActivity(), permissions);
        if (denied.isEmpty()) {
            finishRequest(true);
        } else {
            // Every denied permission goes to the system's runtime dialog here; XXPermissions
            // itself sends special permissions, such as SYSTEM_ALERT_WINDOW or
            // MANAGE_EXTERNAL_STORAGE, to their settings page instead, so in this stub those come
            // back denied.
            requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            finishRequest(false);
        }
    }

    private void finishRequest(boolean skipRequest) {
        Activity activity = getActivity();
        List<String> denied = PermissionApi.getDeniedPermissions(activity, permissions);
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (callback != null) {
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                boolean doNotAskAgain = false;
                for (String permission : denied) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        doNotAskAgain = true;
                    }
                }
                callback.onDenied(denied, doNotAskAgain);
            }
        }
        interceptor.onRequestFinished(activity, permissions, skipRequest, callback);
        remove();
    }

    private void remove() {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
