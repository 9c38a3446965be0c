/*
 * Wraps android.util.Log with static helpers for the verbose, debug, info, warn and error levels.
 * Each level has a plain, a throwable and a formatted variant. Two more helpers print stack traces
 * through Throwable.printStackTrace, which writes to standard error. Every call goes straight to
 * Log with no filtering.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

public class Logger2 {
    /**
     * These constants are all compile-time true. No method in this class reads them, so only
     * callers can branch on them.
     */
    public static final boolean VERBOSE_ENABLED = true;
    public static final boolean INFO_ENABLED = true;
    public static final boolean WARN_ENABLED = true;
    public static final boolean ERROR_ENABLED = true;
    public static final boolean DEBUG_ENABLED = true;

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void infoWithThrowable(String tag, String message, Throwable throwable) {
        Log.i(tag, message, throwable);
    }

    public static void debugWithThrowable(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void warnFormat(String tag, String format, Object ... args) {
        // Formats with Locale.US so that numbers keep the same decimal separator whatever the
        // device locale is. For example, %.1f with 1.5 gives 1.5, not 1,5.
        Log.w(tag, String.format(Locale.US, format, args));
    }

    public static void verboseFormat(String tag, String format, Object ... args) {
        Log.v(tag, String.format(Locale.US, format, args));
    }

    public static void errorFormat(String tag, String format, Object ... args) {
        Log.e(tag, String.format(Locale.US, format, args));
    }

    public static void infoFormat(String tag, String format, Object ... args) {
        Log.i(tag, String.format(Locale.US, format, args));
    }

    public static void errorWithThrowable(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void warnWithThrowable(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void verboseWithThrowable(String tag, String message, Throwable throwable) {
        Log.v(tag, message, throwable);
    }

    public static void debugFormat(String tag, String format, Object ... args) {
        Log.d(tag, String.format(Locale.US, format, args));
    }

    /**
     * Prints the direct cause's trace when there is one, otherwise the throwable's own trace. Only
     * one level is unwrapped: for A caused by B caused by C, B's trace is printed, and that trace
     * lists C as its cause.
     */
    public static void logCause(Throwable throwable) {
        if (throwable.getCause() != null) {
            Logger2.printTrace(throwable.getCause());
        } else {
            Logger2.printTrace(throwable);
        }
    }

    public static void printTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
