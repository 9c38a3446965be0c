// Stand-in for XXPermissions (com.hjq.permissions): not served by any registry. Checks are done
// for real with ContextCompat.checkSelfPermission.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class PermissionApi {

    private PermissionApi() {
    }

    /** Returns the permissions of the list that are not granted, in list order. */
    public static List<String> getDeniedPermissions(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
