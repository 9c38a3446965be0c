package unnamed;

import android.util.Log;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * Maps a java.util.logging level to an android.util.Log priority.
 */
public final class LogLevelMapper {
    private LogLevelMapper() {
    }

    /** WARN above INFO, INFO for INFO, DEBUG below it. */
    public static int fromRecord(LogRecord record) {
        int level = record.getLevel().intValue();
        if (level > Level.INFO.intValue()) {
            return Log.WARN;
        } else if (level == Level.INFO.intValue()) {
            return Log.INFO;
        } else {
            return Log.DEBUG;
        }
    }
}
