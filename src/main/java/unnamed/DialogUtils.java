package unnamed;

import android.app.Activity;

/**
 * Shortcuts that build and show the app's common dialogs.
 */
public class DialogUtils {

    /**
     * Tip with a title, a message, a cancel button on the left and a confirm button on the right;
     * the callback hears which was pressed.
     */
    public static void showTipsDialog(Activity activity, String title, String message, String confirmText,
                                      String cancelText, CommonTipsDialog.DialogCallback callback) {
        CommonTipsDialog dialog = new CommonTipsDialog(activity, callback);
        dialog.setTitle(title);
        dialog.showWithButtons(message, cancelText, confirmText);
    }

    /**
     * Asks the user to agree to the user terms and the privacy policy; listener runs only when the
     * user agrees. Declining just closes the dialog.
     */
    public static void showAgreementDialog(Activity activity, CustomDialog.OnButtonClickListener listener) {
        new CustomDialog(activity)
                .setTitleText("用户协议及隐私政策")
                .setMessage(PrivacyDialogHelper.buildAgreementText(activity))
                .setNegativeButton("不同意", null)
                .setPositiveButton("同意", listener)
                .show();
    }
}
