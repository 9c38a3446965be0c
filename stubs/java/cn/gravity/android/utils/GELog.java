// Stand-in for the GravityEngine Android SDK (cn.gravity.android), which no Maven registry serves.
// The SDK's logger, writing to android.util.Log.
package cn.gravity.android.utils;

import android.util.Log;

public class GELog {
    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void i(String tag, Throwable t) {
        Log.i(tag, String.valueOf(t), t);
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
