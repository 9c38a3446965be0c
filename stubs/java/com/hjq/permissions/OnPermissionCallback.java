// Stand-in for XXPermissions (com.hjq.permissions): not served by any registry.
// Result callback of a permission request made by PermissionFragment.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Called with the granted permissions; allGranted is true when none was denied. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** Called with the denied permissions; doNotAskAgain is true when one can no longer be asked. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
