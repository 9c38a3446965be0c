/*
 * Static logging switch: each output method checks one shared flag, off by default, and drops
 * empty or null messages; info, warning and error go to the Android log under a fixed or
 * caller-given tag, and showToast shows the message on screen.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

public class GSYVideoLogger {

    static final String TAG = "GSYVideoPlayer";
    /**
     * Plain static, not volatile, so a change made on one thread is not guaranteed to be seen at
     * once by others.
     */
    static boolean logEnabled;

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static void showToast(Activity activity, String msg) {
        if (logEnabled && !TextUtils.isEmpty(msg)) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void logInfo(String msg) {
        logInfoWithTag(TAG, msg);
    }

    public static void logWarning(String msg) {
        logWarningWithTag(TAG, msg);
    }

    public static void logError(String msg) {
        if (logEnabled && !TextUtils.isEmpty(msg)) {
            Log.e(TAG, msg);
        }
    }

    public static void logException(String info, Exception e) {
        if (logEnabled) {
            if (!TextUtils.isEmpty(info)) {
                Log.e(TAG, info);
            }
            // The stack trace goes to standard error, not under the tag; e must not be null while
            // logging is on.
            e.printStackTrace();
        }
    }

    public static void enableLog() {
        logEnabled = true;
    }

    public static void logInfoWithTag(String tag, String msg) {
        if (logEnabled && msg != null && !TextUtils.isEmpty(msg)) {
            Log.i(tag, msg);
        }
    }

    public static void logWarningWithTag(String tag, String msg) {
        if (logEnabled && msg != null && !TextUtils.isEmpty(msg)) {
            Log.w(tag, msg);
        }
    }

    public static void disableLog() {
        logEnabled = false;
    }

    public static void logErrorWithTag(String tag, String msg) {
        if (logEnabled && !TextUtils.isEmpty(msg)) {
            Log.e(tag, msg);
        }
    }
}
