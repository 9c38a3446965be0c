/*
 * Checks TimestampUtil: getTimeDisplay turns a "yyyy-MM-dd HH:mm:ss" string into a relative label,
 * and the other methods convert clock values. The relative inputs are built by ago() from the
 * current clock minus an offset. The tests assert the step from seconds to minutes, hours,
 * yesterday, days, weeks and finally the bare date, and that null or unparseable input falls
 * through.
 */
package com.velvabex.logoai.utils;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The relative dates that the video history shows, and the clock formats of the players. */
@RunWith(RobolectricTestRunner.class)
public class TimestampUtilTest {
    /**
     * Formats in the default locale at whole-second precision, so any milliseconds in the offset
     * are dropped.
     */
    private static String ago(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() - millis));
    }

    @Test
    public void timeDisplayStepsFromJustNowToTheDate() {
        assertEquals("刚刚", TimestampUtil.getTimeDisplay(ago(TimeUnit.SECONDS.toMillis(10))));
        assertEquals("5分钟前", TimestampUtil.getTimeDisplay(ago(TimeUnit.MINUTES.toMillis(5) + 500)));
        assertEquals("3小时前", TimestampUtil.getTimeDisplay(ago(TimeUnit.HOURS.toMillis(3) + 500)));
        // 30 hours back is labelled yesterday, not in hours, so the hour label stops before 30
        // hours.
        assertEquals("昨天", TimestampUtil.getTimeDisplay(ago(TimeUnit.HOURS.toMillis(30))));
        assertEquals("4天前", TimestampUtil.getTimeDisplay(ago(TimeUnit.DAYS.toMillis(4) + 500)));
        // Four days gives a day count, while ten days already gives one week.
        assertEquals("1周前", TimestampUtil.getTimeDisplay(ago(TimeUnit.DAYS.toMillis(10))));
        String old = ago(TimeUnit.DAYS.toMillis(40));
        // At 40 days the label is only the date, the first 10 characters "yyyy-MM-dd" of the
        // input.
        assertEquals(old.substring(0, 10), TimestampUtil.getTimeDisplay(old));
    }

    @Test
    public void emptyOrUnreadableTimesAreShownAsGiven() {
        // Null gives an empty string, while a string that cannot be parsed comes back unchanged.
        assertEquals("", TimestampUtil.getTimeDisplay(null));
        assertEquals("yesterday", TimestampUtil.getTimeDisplay("yesterday"));
    }

    @Test
    public void clockFormats() {
        // A seconds value is turned into milliseconds as text, here with three zeros appended.
        assertEquals("1339574400000", TimestampUtil.formatTimestamp("1339574400"));
        // 1 h * 3600 + 2 min * 60 + 5 s = 3725 seconds.
        assertEquals(3725, TimestampUtil.getTimeSecond("01:02:05"));
        // An "mm:ss" string without hours yields 0.
        assertEquals(0, TimestampUtil.getTimeSecond("05:30"));
        // 3725000 ms is 62 min 5 s; minutes are not wrapped into hours.
        assertEquals("62:05", TimestampUtil.formatMillisecWithoutHours(3725000));
        // 60 stays a plain "60", while 61 is split as "01:01".
        assertEquals("60", TimestampUtil.formatHourMin(60));
        assertEquals("01:01", TimestampUtil.formatHourMin(61));
    }
}
