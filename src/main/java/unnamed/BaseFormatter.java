package unnamed;

import java.util.Calendar;

/**
 * Formats a date value by a pattern. In the pattern, {@code %Y} is the year, {@code %M} the month,
 * {@code %D} the day, {@code %h} the hour, {@code %m} the minute, {@code %s} the second and
 * {@code %%} a percent sign; every other character is copied. A subclass writes each field.
 */
public abstract class BaseFormatter {

    /** Writes value by pattern. */
    public String formatPattern(String pattern, Object value) {
        StringBuffer buffer = new StringBuffer();
        int i = 0;
        while (i < pattern.length()) {
            char ch = pattern.charAt(i++);
            if (ch != '%' || i == pattern.length()) {
                buffer.append(ch);
                continue;
            }
            char field = pattern.charAt(i++);
            switch (field) {
                case 'Y':
                    formatYear(value, buffer);
                    break;
                case 'M':
                    formatMonth(value, buffer);
                    break;
                case 'D':
                    formatDay(value, buffer);
                    break;
                case 'h':
                    formatHour(value, buffer);
                    break;
                case 'm':
                    formatMinute(value, buffer);
                    break;
                case 's':
                    formatSecond(value, buffer);
                    break;
                case '%':
                    buffer.append('%');
                    break;
                default:
                    throw new IllegalArgumentException("unknown field %" + field + " in " + pattern);
            }
        }
        return buffer.toString();
    }

    /** Appends n with at least two digits: 5 gives "05". */
    protected void appendNumber(int n, StringBuffer buffer) {
        if (n < 10) {
            buffer.append('0');
        }
        buffer.append(n);
    }

    protected abstract void formatYear(Object value, StringBuffer buffer);

    protected abstract void formatMonth(Object value, StringBuffer buffer);

    protected abstract void formatDay(Object value, StringBuffer buffer);

    protected abstract void formatHour(Object value, StringBuffer buffer);

    protected abstract void formatMinute(Object value, StringBuffer buffer);

    protected abstract void formatSecond(Object value, StringBuffer buffer);

    /** The value as a calendar. */
    protected abstract Calendar toCalendar(Object value);
}
