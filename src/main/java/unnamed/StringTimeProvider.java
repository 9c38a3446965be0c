package unnamed;

import android.os.SystemClock;

import java.util.Date;

/**
 * Calibrated clock set from SNTP server names. A background thread asks the servers in turn with
 * {@link SntpClient} until one answers and keeps that clock offset; until then the offset is 0.
 * {@link #toDate(long)} turns an {@link SystemClock#elapsedRealtime()} reading into the corrected
 * date of that moment.
 */
public class StringTimeProvider implements DateConverter {
    private static final int TIMEOUT_MILLIS = 3000;

    private volatile long clockOffset;

    public StringTimeProvider(final String... servers) {
        Thread thread = new Thread(() -> {
            for (String server : servers) {
                if (server == null) {
                    continue;
                }
                SntpClient client = new SntpClient();
                if (client.requestTime(server, TIMEOUT_MILLIS)) {
                    clockOffset = client.getClockOffset();
                    return;
                }
            }
        }, "sntp-calibration");
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public Date toDate(long elapsedRealtime) {
        long wallClock =
            System.currentTimeMillis() - (SystemClock.elapsedRealtime() - elapsedRealtime);
        return new Date(wallClock + clockOffset);
    }
}
