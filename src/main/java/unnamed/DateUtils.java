/*
 * Static helpers that read the system clock, turn instants, second or millisecond counts and date
 * parts into display strings, and parse strings back into epoch values. Most formatters build a
 * new SimpleDateFormat on each call, using the default locale and time zone unless the method sets
 * Asia/Shanghai. Several current-time methods go through currentTimeMillisQuiet or
 * currentTimeMillis. Methods that take a string time expect whole seconds since the epoch and
 * multiply it by 1000.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期的格式化输出
 */
public class DateUtils {
    private static String MILLIS_FORMAT = "yyyyMMddHHmmssSSS";

    public static String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private static String DATE_FORMAT = "yyyy/MM/dd";

    /**
     * 获取当前时间
     */
    public static long currentTimeMillisLogged() {
        // Returns 0 and prints the stack trace if reading the clock throws.
        long currentTimeMillis = 0;
        try {
            currentTimeMillis = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return currentTimeMillis;
    }

    public static String formatNow(String format) {
        @SuppressLint("SimpleDateFormat")
        DateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        Long time = currentTimeMillisQuiet();
        // The boxed Long is accepted because DateFormat.format(Object) formats any Number as epoch
        // milliseconds.
        return dateFormat.format(time);
    }

    public static String nowDateTime() {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        return df.format(date);
    }

    /**
     * 当前时间(s)
     */
    public static int currentTimeSeconds() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatTimestamp(String time, String format) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String formatStr = TextUtils.isEmpty(format) ? "yyyy-MM-dd HH:mm:ss" : format;
        DateFormat formatter = new java.text.SimpleDateFormat(formatStr);
        // Long.valueOf throws NumberFormatException for a non-numeric time, and an empty format
        // falls back to date and time with seconds.
        return formatter.format(new java.util.Date(Long.valueOf(time) * 1000));
    }


    public static String formatDurationCn(int duration) {
        // Example: 59 gives 59秒 and 125 gives 2分5秒; seconds are not zero-padded.
        if (duration < 60) {
            return duration + "秒";
        } else {
            int seconds = duration % 60;
            int minute = duration / 60;
            return minute + "分" + seconds + "秒";
        }
    }

    public static String formatClock(int duration) {
        // Input is milliseconds: 65000 becomes 65 s, then 1 minute and 5 seconds, giving 01:05.
        // Minutes are not capped, so 6000000 ms yields 100:00.
        int second = duration / 1000;
        int min = second / 60;
        int sec = second % 60;
        String minute = min >= 10 ? "" + min : "" + "0" + min;
        minute += ":";
        minute += sec >= 10 ? sec : "0" + sec;
        return minute;
    }

    public static String nowMillisText() {
        return formatNow(MILLIS_FORMAT);
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long currentTimeMillisQuiet() {
        // Starts at 0, so a failing clock read returns 0 instead of throwing.
        long currentTimeMillis = 0L;
        try {
            currentTimeMillis = System.currentTimeMillis();
        } catch (Exception ignore) {
            //ignore
        }

        return currentTimeMillis;
    }

    public static long parseTimeMillis(String time, String format) {
        // Null, empty or unparseable input all yield 0, so callers cannot tell a failed parse from
        // the epoch itself.
        if (time == null || time.isEmpty()) {
            return 0;
        }
        long timeMillis = 0;
        try {
            DateFormat df = new SimpleDateFormat(format, Locale.getDefault());
            Date date = df.parse(time);
            if (date != null) {
                timeMillis = date.getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return timeMillis;
    }

    public static String formatShanghaiAmPm(String format) {
        // The AM_PM field is read from a fresh calendar holding the current instant in Shanghai
        // time, matching the zone of the instant formatted below.
        TimeZone tz = TimeZone.getTimeZone("Asia/Shanghai");
        Date date = new Date(currentTimeMillis());

        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        formatter.setTimeZone(tz);
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTimeZone(tz);
        int amPmValue = gregorianCalendar.get(GregorianCalendar.AM_PM);

        return (amPmValue == GregorianCalendar.AM ? "上午" : "下午") + formatter.format(date);
    }

    public static String formatMinutesSeconds(int seconds) {
        // Zero and negative counts both read 00:00.
        if (seconds <= 0) {
            return "00:00";
        }
        // Example: 125 gives 2 minutes, printed as 02:05; 3725 gives 62 minutes, so the hour
        // branch yields 01:02:05.
        int minute = seconds / 60;
        if (minute < 60) {
            int second = seconds % 60;
            return padTwoDigits(minute) + ":" + padTwoDigits(second);
        }
        int hour = minute / 60;
        // Past 99 hours the output is pinned to 99:59:59, so the hour field stays two digits.
        if (hour > 99) {
            return "99:59:59";
        }
        minute = minute % 60;
        // Seconds are recovered by subtracting whole hours and minutes, e.g. 3725 - 3600 - 120 =
        // 5.
        int second = seconds - hour * 3600 - minute * 60;
        return padTwoDigits(hour) + ":" + padTwoDigits(minute) + ":" + padTwoDigits(second);
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDate(String time, String format) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String formatStr = TextUtils.isEmpty(format) ? "yyyy-MM-dd" : format;
        DateFormat formatter = new java.text.SimpleDateFormat(formatStr);
        return formatter.format(new java.util.Date(Long.valueOf(time) * 1000));
    }

    public static String parseToSeconds(String date, String format) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date d1;
        try {
            d1 = simpleDateFormat.parse(date);
            long millTime = d1.getTime();
            String milliTime = String.valueOf(millTime);
            // Keeps the first ten digits of the millisecond string, which for a thirteen-digit
            // value drops the last three digits and leaves whole seconds. A parse failure returns
            // null.
            res = milliTime.substring(0, 10);
        } catch (ParseException e) {
            e.printStackTrace();
            res = null;
        }
        return res;
    }

    /**
     * 将时间单位从毫秒压缩成便于阅读
     */
    public static String formatMillisClock(long duration) {
        // Example: 125300 ms gives 2 minutes, shown as 02, and a remainder of 5300.
        long min = duration / 60000;
        StringBuilder minute = min < 10 ? new StringBuilder() : new StringBuilder();
        minute.append(min);

        long sec = duration % 60000;
        String second = String.valueOf(sec);

        if (minute.length() < 2) {
            minute.insert(0, "0");
        }

        // The remainder is left-padded to five digits so that its first two characters are whole
        // seconds: 5300 becomes 05300, then 05, giving 02:05.
        if (second.length() == 4) {
            second = "0" + second;
        } else if (second.length() == 3) {
            second = "00" + second;
        } else if (second.length() == 2) {
            second = "000" + second;
        } else if (second.length() == 1) {
            second = "0000" + second;
        }

        second = second.trim().substring(0, 2);

        return minute + ":" + second;
    }

    public static String nowDate() {
        return formatNow(DATE_FORMAT);
    }

    public static String formatNowWith(String format) {
        Date day = new Date();
        DateFormat fd = new SimpleDateFormat(format, Locale.getDefault());
        return fd.format(day);
    }

    public static String nowDateTimeFormatted() {
        return formatNow(DATE_TIME_FORMAT);
    }

    /**
     * 两位数的日期或时间：01 02 10 11 12...
     */
    public static String padTwoDigits(int num) {
        // Only 0 through 9 gain a leading zero. Negatives and values of 10 or more print as they
        // are, e.g. -5 stays -5.
        if (num >= 0 && num < 10) {
            return "0" + Integer.toString(num);
        }
        return "" + num;
    }

    public static String formatDateOf(int year, int month, int day) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // GregorianCalendar months are zero-based, so month 0 means January.
        java.util.Date date = new GregorianCalendar(year, month, day).getTime();
        return simpleDateFormat.format(date);
    }

    public static String formatShanghai(String format) {
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Shanghai");
        Date date = new Date(currentTimeMillis());

        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        formatter.setTimeZone(timeZone);

        return formatter.format(date);
    }
}
