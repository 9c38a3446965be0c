package unnamed;

/**
 * The user's yes to an in-app request: a permission asked for by Utils.showRequestPermission, or
 * the member agreement of AgreementDialog.
 */
public interface PermissionCallback {
    void onGranted();
}
