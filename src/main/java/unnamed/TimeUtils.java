package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Time conversions for {@link Sample}s.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** The instant in seconds of local time in the zone: UTC milliseconds plus the zone offset. */
    public static Double toSeconds(long timeMillis, TimeZone zone) {
        long offset = zone != null ? zone.getOffset(timeMillis) : 0L;
        return (timeMillis + offset) / 1000.0;
    }

    /** "yyyy-MM-dd HH:mm:ss" in the zone, always with ASCII digits. */
    public static String formatDate(Date date, TimeZone zone) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        if (zone != null) {
            format.setTimeZone(zone);
        }
        return format.format(date);
    }
}
