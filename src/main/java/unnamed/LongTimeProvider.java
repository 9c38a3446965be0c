package unnamed;

import android.os.SystemClock;

import java.util.Date;

/**
 * Calibrated clock set from a timestamp: the timestamp stands for the moment of construction, and
 * {@link #toDate(long)} turns a later {@link SystemClock#elapsedRealtime()} reading into the date
 * that far past it.
 */
public class LongTimeProvider implements DateConverter {
    private final long timestamp;
    private final long elapsedAtTimestamp;

    public LongTimeProvider(long timestamp) {
        this.timestamp = timestamp;
        this.elapsedAtTimestamp = SystemClock.elapsedRealtime();
    }

    @Override
    public Date toDate(long elapsedRealtime) {
        return new Date(timestamp + (elapsedRealtime - elapsedAtTimestamp));
    }
}
