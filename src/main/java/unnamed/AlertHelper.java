package unnamed;

import android.app.Activity;

/**
 * Shows messages in the app's tips dialog.
 */
public class AlertHelper {

    /** Shows the message with one "确定" button that closes it. */
    public static void showMessage(Activity activity, String message) {
        new CommonTipsDialog(activity, null).showConfirm(message, "确定");
    }
}
