package unnamed;

import android.util.Log;

import java.io.File;

/**
 * The app's log, written to logcat under the tag "LogoAI" unless a tag is given.
 */
public final class Logger3 {

    private static final String TAG = "LogoAI";

    private Logger3() {
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /** Streamed data, such as one event of a chat stream. */
    public static void logData(String data) {
        Log.v(TAG, String.valueOf(data));
    }

    public static void logArgs(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** Deletes the folder at path with everything in it; a missing path is left alone. */
    public static void deleteFolder(String path) {
        if (path == null) {
            return;
        }
        deleteRecursively(new File(path));
    }

    private static void deleteRecursively(File file) {
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        if (file.exists() && !file.delete()) {
            Log.w(TAG, "cannot delete " + file.getPath());
        }
    }
}
