package unnamed;

import java.util.Date;
import java.util.TimeZone;

/**
 * A {@link Sample} of a given date in a given time zone.
 */
public class DateTimeInfo implements Sample {
    private final Date date;
    private final TimeZone zone;

    public DateTimeInfo(Date date, TimeZone zone) {
        this.date = date;
        this.zone = zone;
    }

    /** The date this sample stands for. */
    public Date loadDate() {
        return date;
    }

    @Override
    public long currentTimeMillis() {
        return loadDate().getTime();
    }

    @Override
    public Double currentTimeSeconds() {
        return TimeUtils.toSeconds(loadDate().getTime(), zone);
    }

    @Override
    public String formatTime() {
        return TimeUtils.formatDate(loadDate(), zone);
    }
}
