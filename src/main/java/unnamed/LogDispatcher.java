package unnamed;

import android.util.Log;

/**
 * Writes a log record to android.util.Log under the logger's name.
 */
public final class LogDispatcher {
    private LogDispatcher() {
    }

    /** Logs message, then the stack trace of thrown if there is one, at the given priority. */
    public static void log(String loggerName, int priority, String message, Throwable thrown) {
        String tag = loggerName == null ? "" : loggerName;
        String text = message == null ? "" : message;
        if (thrown != null) {
            text = text + "\n" + Log.getStackTraceString(thrown);
        }
        Log.println(priority, tag, text);
    }
}
