/*
 * Formats a Calendar's fields into text for a pattern through BaseFormatter's formatPattern. The
 * static format call goes through one shared instance. Each override reads one Calendar field and
 * appends it to the buffer.
 */
package unnamed;

import java.util.Calendar;

/** Format date type Calendar */
public final class CalendarFormatter extends BaseFormatter {
    private static final CalendarFormatter INSTANCE = new CalendarFormatter();
    private CalendarFormatter() {
    }

    /** format value */
    public static String format(String pattern, Calendar c) {
        return INSTANCE.formatPattern(pattern, c);
    }

    @Override
    protected void formatYear(Object c, StringBuffer buffer) {
        int y = toCalendar(c).get(Calendar.YEAR);
        // Years of zero or below are written as 1 - y with a minus sign. For example, 987 gives
        // "0987", 0 gives "-0001" and -5 gives "-0006".
        String s = y <= 0 ? Integer.toString(1 - y) : Integer.toString(y);
        while (s.length() < 4)
            s = '0' + s;
        s = y <= 0 ? '-' + s : s;
        buffer.append(s);
    }

    @Override
    protected void formatMonth(Object c, StringBuffer buffer) {
        // Calendar.MONTH counts from zero, so January (0) is written as 1.
        appendNumber(toCalendar(c).get(Calendar.MONTH) + 1, buffer);
    }

    @Override
    protected void formatDay(Object c, StringBuffer buffer) {
        appendNumber(toCalendar(c).get(Calendar.DATE), buffer);
    }

    @Override
    protected void formatHour(Object c, StringBuffer buffer) {
        appendNumber(toCalendar(c).get(Calendar.HOUR_OF_DAY), buffer);
    }

    @Override
    protected void formatMinute(Object c, StringBuffer buffer) {
        appendNumber(toCalendar(c).get(Calendar.MINUTE), buffer);
    }

    @Override
    protected void formatSecond(Object c, StringBuffer buffer) {
        Calendar t = toCalendar(c);
        appendNumber(t.get(Calendar.SECOND), buffer);
        // Milliseconds are appended only when set and non-zero, padded to three digits. For
        // example, 5 ms adds ".005", and 0 ms adds nothing.
        if (t.isSet(Calendar.MILLISECOND)
                && t.get(Calendar.MILLISECOND) != 0) {
            String s = Integer.toString(t.get(Calendar.MILLISECOND));
            while (s.length() < 3)
                s = '0' + s;
            buffer.append('.');
            buffer.append(s);
        }
    }

    @Override
    protected Calendar toCalendar(Object obj) {
        // Any argument that is not a Calendar throws ClassCastException here.
        return (Calendar) obj;
    }
}
