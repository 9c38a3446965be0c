/*
 * Gives a time source whose instant is taken once, from SystemClock.elapsedRealtime() at
 * construction. On first use, dateFactory turns that instant into a Date and caches it. The cached
 * Date then backs the millisecond, second and formatted string values. formatTime falls back to
 * TimeUtils when the formatted text does not match its pattern. On any exception it returns null.
 */
package unnamed;

import android.os.SystemClock;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class SystemTimeProvider implements Sample {
    private final TimeZone zone;
    private final DateConverter dateFactory;
    private final long startTime;
    private Date cachedDate;

    public SystemTimeProvider(DateConverter dateFactory, TimeZone location) {
        this.dateFactory = dateFactory;
        this.zone = location;
        // elapsedRealtime counts milliseconds since boot, including deep sleep, and is not
        // wall-clock time.
        this.startTime = SystemClock.elapsedRealtime();
    }

    /**
     * Synchronized so that concurrent first calls convert only once and all callers see the same
     * Date.
     */
    private synchronized Date loadDate() {
        if (cachedDate == null) {
            cachedDate = dateFactory.toDate(startTime);
        }
        return cachedDate;
    }

    @Override
    public long currentTimeMillis() {
        // Every call returns the same value, because the Date is cached.
        return loadDate().getTime();
    }

    @Override
    public Double currentTimeSeconds() {
        // The zone is passed through so TimeUtils can use it in the conversion.
        return TimeUtils.toSeconds(loadDate().getTime(), this.zone);
    }

    @Override
    public String formatTime() {
        try {
            // A new SimpleDateFormat is made for each call, since instances of that class are not
            // thread-safe.
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            // 设置时区
            sdf.setTimeZone(this.zone);
            // 格式化时间
            String str = sdf.format(loadDate());
            // 判断是否符合yyyy-MM-dd HH:mm:ss格式
            if (!Pattern.compile("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}").matcher(str).find()) {
                // find() accepts a match anywhere in the text, so this branch runs only when no
                // such digit sequence appears at all.
                return TimeUtils.formatDate(loadDate(), this.zone);
            }
            return str;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
