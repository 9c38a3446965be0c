/*
 * Shows a permission rationale as an EasyPermissions RationaleDialogFragmentCompat, built from the
 * theme, request code, text, positive button and permissions. The dialog is shown on the
 * FragmentManager each subclass supplies, under a fixed tag.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import pub.devrel.easypermissions.RationaleDialogFragmentCompat;

public abstract class PermissionRationaleHost<T> extends BaseHost<T> {

    public PermissionRationaleHost(@NonNull T host) {
        super(host);
    }

    @Override
    public void showRationale(@NonNull String rationale, int theme, int requestCode, int positiveButton, @NonNull String... perms) {
        RationaleDialogFragmentCompat rationaleDialogFragmentCompat = RationaleDialogFragmentCompat.newInstance(theme, requestCode, rationale, positiveButton, perms);
        rationaleDialogFragmentCompat.show(getFragmentManager(), "RationaleDialogFragmentCompat");
    }

    /**
     * Must return a manager the dialog can be shown on when showRationale runs.
     */
    public abstract FragmentManager getFragmentManager();

}
