// Stand-in for XXPermissions (com.hjq.permissions): not served by any registry.
// Hooks around a permission request; PermissionFragment calls onRequestFinished when it is done.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {

    /** Starts a request, e.g. after explaining it; an implementation hands on to PermissionFragment.launch. */
    void interceptRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback);

    /** Called once a request is over; skipRequest is true when no system dialog was needed. */
    void onRequestFinished(Activity activity, List<String> allPermissions, boolean skipRequest,
            OnPermissionCallback callback);
}
