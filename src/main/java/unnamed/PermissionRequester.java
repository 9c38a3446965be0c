/*
 * Intercepts runtime permission requests to show a rationale dialog before asking, or to send the
 * user to the app's system settings page once a permission has been asked for before.
 * interceptRequest checks a stored flag for each permission and then sets every flag. It then
 * offers a non-cancelable dialog whose accept button relaunches the request through
 * PermissionFragment with this interceptor, and whose refuse button reports the denied permissions
 * to the callback. onRequestFinished clears the rationale text and the requested flag, so the next
 * request builds its text again.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.PopupWindow;

import com.hjq.permissions.PermissionFragment;
import com.velvabex.logoai.R;
import com.velvabex.logoai.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public final class PermissionRequester implements com.hjq.permissions.IPermissionInterceptor, LoadingView {
    private String rationaleMessage = null;
    private PopupWindow rationalePopup;
    private boolean permissionsRequested;

    public PermissionRequester() {

    }
    public PermissionRequester(String msg) {
        this.rationaleMessage = msg;
    }
    /**
     * With a null callback the dialog is only dismissed; otherwise the denied list is reported
     * with false as the second argument.
     */
    private static void dismissAndDeny(com.hjq.permissions.OnPermissionCallback callback, List list, DialogInterface dialog, int d_w) {
        dialog.dismiss();
        if (callback == null) {
            return;
        }
        callback.onDenied(list, false);
    }

    private void dismissPopup() {

        if (this.rationalePopup == null) {
            return;
        }
        if (!this.rationalePopup.isShowing()) {
            return;
        }
        rationalePopup.dismiss();
    }

    private void requestAgain(Activity activity, List list, com.hjq.permissions.OnPermissionCallback callback, DialogInterface dialog, int pt_w) {
        dialog.dismiss();
        // A copy of the list is passed, so later changes to the caller's list don't reach the
        // fragment.
        PermissionFragment.launch(activity, new ArrayList<>(list), this, callback);
    }

    @Override
    public void onRequestFinished(@NonNull Activity activity, @NonNull List<String> allPermissions, boolean skipRequest, @Nullable com.hjq.permissions.OnPermissionCallback callback) {
        this.rationaleMessage = null;
        this.permissionsRequested = false;
        dismissPopup();
    }

    public void showSettingsDialog(final Context context, final List<String> permissionStrArr) {
        // The settings text is kept local, so rationaleMessage is left as it was.
        String settingsMessage = "我们需要相关权限，才能实现功能，点击前往，将转到应用的设置界面，请开启应用的" + PermissionUtils2.getPermissionNames(context, permissionStrArr) + "。";
        new AlertDialog.Builder(context).setTitle("需要权限").setMessage(settingsMessage)
                .setPositiveButton("前往", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        // The context may not be an Activity, and starting an activity from such a
                        // context needs FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        // A package URI naming this app makes the settings screen open on this
                        // app's details.
                        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                        intent.setData(uri);
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    @Override
    public void interceptRequest(@NonNull Activity activity, @NonNull List<String> allPermissions, @Nullable com.hjq.permissions.OnPermissionCallback callback) {
        for (String one: allPermissions){
            // Each permission has a stored flag, where 1 means it was requested before. The flags
            // are set only after every permission has been checked.
            int isAsk = (int)SPUtils.get(one,0);
            // A single previously asked permission is enough to skip the request and show the
            // settings dialog; the callback is not called on this path.
            if (isAsk == 1) {
                showSettingsDialog(activity, allPermissions);
                return;
            }
        }
        for (String one: allPermissions){
            // The flags are set before the user answers, so even a refusal makes the next request
            // go to the settings dialog.
            SPUtils.put(one,1);
        }

        permissionsRequested = true;
        List list = com.hjq.permissions.PermissionApi.getDeniedPermissions(activity, allPermissions);
        // A message given to the constructor is kept; otherwise one is built from the denied
        // permissions only.
        if (TextUtils.isEmpty(this.rationaleMessage)) {
            this.rationaleMessage = PermissionUtils2.getRationaleMessage(activity, list);
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.common_permission_description)
                .setMessage(this.rationaleMessage)
                .setCancelable(false)
                .setPositiveButton(R.string.common_permission_granted, (d, w) -> this.requestAgain(activity, allPermissions, callback, d, w))
                .setNegativeButton(R.string.common_permission_denied, (d, w) -> dismissAndDeny(callback, list, d, w))
                .show();
    }
}
