package com.velvabex.logoai.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.PermissionFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Checks and requests single runtime permissions. MANAGE_EXTERNAL_STORAGE (all-files access) is
 * granted on the system's settings page from Android 11 on; before that it stands for the read and
 * write storage permissions.
 */
public class PermissionUtils {

    /**
     * Outcome of a request. onGranted and onDenied are those of the permission request;
     * toAppSetting reports the settings dialog of showToAppSettingDialog: 1 when the user went to
     * the settings page, 0 when the dialog was closed without going.
     */
    public interface OnPermissionListener extends OnPermissionCallback {
        default void toAppSetting(int type) {
        }
    }

    /** Whether permission is held. */
    public static boolean checkPermission(Context context, String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return Environment.isExternalStorageManager();
            }
            return isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return isGranted(context, permission);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for permission and reports to listener. A permission already held is reported as
     * granted at once.
     */
    public static void requestPermission(Activity activity, String permission, OnPermissionListener listener) {
        if (checkPermission(activity, permission)) {
            listener.onGranted(Collections.singletonList(permission), true);
            return;
        }
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                AllFilesAccessFragment.launch(activity, listener);
                return;
            }
            ArrayList<String> storage = new ArrayList<>();
            storage.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            storage.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            PermissionFragment.launch(activity, storage, NO_INTERCEPTOR, new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean allGranted) {
                    if (allGranted) {
                        listener.onGranted(Collections.singletonList(permission), true);
                    }
                }

                @Override
                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                    listener.onDenied(Collections.singletonList(permission), doNotAskAgain);
                }
            });
            return;
        }
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(permission);
        PermissionFragment.launch(activity, permissions, NO_INTERCEPTOR, listener);
    }

    /**
     * Tells the user that permissionName was refused before and can only be turned on in the
     * app's settings; listener.toAppSetting gets 1 when the settings page is opened, else 0.
     */
    public static void showToAppSettingDialog(final Activity activity, String permissionName, final OnPermissionListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("需要权限")
                .setMessage("您已拒绝" + permissionName + "，请前往应用设置页面开启。")
                .setCancelable(false)
                .setPositiveButton("前往", (dialog, which) -> {
                    dialog.dismiss();
                    openAppSettings(activity);
                    listener.toAppSetting(1);
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                    listener.toAppSetting(0);
                })
                .show();
    }

    private static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** PermissionFragment needs an interceptor; these requests have nothing to add around it. */
    private static final IPermissionInterceptor NO_INTERCEPTOR = new IPermissionInterceptor() {
        @Override
        public void interceptRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
            PermissionFragment.launch(activity, new ArrayList<>(allPermissions), this, callback);
        }

        @Override
        public void onRequestFinished(Activity activity, List<String> allPermissions, boolean skipRequest, OnPermissionCallback callback) {
        }
    };

    /**
     * Headless fragment that opens the all-files-access settings page for this app and, back from
     * it, reports whether access was turned on.
     */
    public static final class AllFilesAccessFragment extends Fragment {
        private static final int REQUEST_CODE = 1025;
        private OnPermissionListener listener;
        private boolean requested;

        static void launch(Activity activity, OnPermissionListener listener) {
            AllFilesAccessFragment fragment = new AllFilesAccessFragment();
            fragment.listener = listener;
            activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
        }

        @Override
        public void onResume() {
            super.onResume();
            if (requested) {
                return;
            }
            requested = true;
            if (listener == null) {
                // Re-created by the system without its request.
                remove();
                return;
            }
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.fromParts("package", getActivity().getPackageName(), null));
            try {
                startActivityForResult(intent, REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION), REQUEST_CODE);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CODE || listener == null) {
                // Without a listener, onResume removes this re-created fragment.
                return;
            }
            List<String> permission = Collections.singletonList(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
                listener.onGranted(permission, true);
            } else {
                listener.onDenied(permission, false);
            }
            remove();
        }

        private void remove() {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
