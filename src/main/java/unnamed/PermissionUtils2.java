package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Texts about permissions for {@link PermissionRequester}'s dialogs. A permission is named by the
 * label the system gives it.
 */
public final class PermissionUtils2 {

    private PermissionUtils2() {
    }

    /**
     * The labels of the permissions, without repeats, joined by "、"; a permission the system
     * does not know is named as given.
     */
    public static String getPermissionNames(Context context, List<String> permissions) {
        PackageManager pm = context.getPackageManager();
        List<String> names = new ArrayList<>();
        for (String permission : permissions) {
            String name;
            try {
                PermissionInfo info = pm.getPermissionInfo(permission, 0);
                name = String.valueOf(info.loadLabel(pm));
            } catch (PackageManager.NameNotFoundException e) {
                name = permission;
            }
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        return String.join("、", names);
    }

    /** The message that explains why the permissions are asked for. */
    public static String getRationaleMessage(Context context, List<String> permissions) {
        return "使用此功能需要" + getPermissionNames(context, permissions) + "权限。";
    }
}
