/*
 * Converts between millisecond timestamps, date-time strings and short display labels such as
 * relative times and mm:ss durations. Apart from the private secondToTime, the methods are static
 * and share no mutable state: patterns are held in static String fields, and each call builds its
 * own SimpleDateFormat or Calendar, so no formatter instance is shared between calls or threads.
 * Several string inputs are expected in yyyy-MM-dd HH:mm:ss form. Parse failures usually turn into
 * a fallback such as null, -1, "" or the input itself, while numeric-text parsing in getTimeSecond
 * and convertDate is not caught.
 */
package com.velvabex.logoai.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TimestampUtil {

	// 默认日期格式
	private static String defaultFormat = "yyyy-MM-dd HH:mm:ss";
	/**
	 * A single S prints milliseconds with no zero padding, so 5 ms appends "5" and 50 ms "50", and
	 * the result length varies between 15 and 17 characters.
	 */
	private static String bizInterfaceDataFormat = "yyyyMMddHHmmssS";
	private static String dataFormat = "yyyy-MM-dd";
	private static String ossDataFormat = "yyyy/MM/dd";

	private static String ttsDataFormat = "yyyy.MM.dd HH:mm:ss";

	private static String secondFormat = "mm:ss";

	/**
	 * 此方法主要与下面代码结合使用
	 * 
	 * compareTimestamp()
	 * 
	 * @param timestap1 被减数时间戳
	 * @param timestap2 减数时间戳
	 * @return 两个时间戳的差值
	 */
	public static long gapTimestamp(long timestap1, long timestap2) {
		return timestap1 - timestap2;
	}

	/**
	 * 獲取當前時間戳
	 * 
	 * @return 时间戳
	 */
	public static long getIntTimestamp() {

		long timeStamp = 0;
		try {
			timeStamp = System.currentTimeMillis();
		} catch (Exception e) {
			e.printStackTrace();

		}
		return timeStamp;
	}

	/**
	 * 获取当前时间戳
	 * 
	 * @return 时间戳
	 */
	public static String getTimestamp() {

		String timeStamp = "";
		try {
			timeStamp = "" + System.currentTimeMillis();
		} catch (Exception e) {
			e.printStackTrace();

		}
		return timeStamp;
	}

	/**
	 * 补齐或截取为13位毫秒时间戳
	 * 
	 * @param timestamp 时间戳
	 * @return 例如:<br>
	 *         输入：	1339574400<br>
	 *         输出：	1339574400000<br>
	 */
	public static String formatTimestamp(String timestamp) {
		// Null or empty input returns "" before padding, since padding would otherwise produce
		// thirteen zeros.
		if (timestamp == null || "".equals(timestamp)) {
			return "";
		}
		// Appending fourteen zeros guarantees at least 13 characters, so substring(0, 13) never
		// throws; longer inputs are cut, e.g. a 16-digit value keeps its first 13 digits, and
		// "123" becomes "1230000000000".
		timestamp = timestamp + "00000000000000";
		StringBuffer buffer = new StringBuffer(timestamp);
		timestamp = buffer.substring(0, 13);
		return timestamp;
	}

	/**
	 * 獲取當前時間戳，轉換為string
	 * 
	 * @return 时间字符串
	 */

	public static String getCurrentTimeLable() {
		SimpleDateFormat sdf = new SimpleDateFormat(defaultFormat, Locale.getDefault());
		long time = TimestampUtil.getIntTimestamp();
		Long timestamp = time;
		// Format.format accepts a Number and treats it as epoch milliseconds, which is why the
		// boxed Long is passed directly.
		String d = sdf.format(timestamp);
		return d;
	}

	/**
	 * 獲取當前時間
	 * 
	 * @return 当前时间（年月日）
	 */

	public static String getCurrentDay() {
		String currentDay = getCurrentTimeLable(dataFormat);

		return currentDay;

	}

	/**
	 * 獲取當前時間戳，轉換為string
	 * 
	 * @return 时间字符串
	 */

	public static String getCurrentTime() {
		Date date = new Date(System.currentTimeMillis()); // 获取当前时间
		// Minute precision with no separators: year, month, day, hour and minute concatenated into
		// twelve digits.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm", Locale.CHINESE);
		String time = format.format(date); // 记录时间
		return time;
	}

	/**
	 * 获取当前时间格式的string
	 * @param format 日期格式
	 * @return 当前时间
	 */
	public static String getCurrentTimeLable(String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
		String d = sdf.format(getIntTimestamp());
		return d;
	}

	/**
	 * 将时间字符串转换为时间戳
	 * @param timeString 时间字符串（yyyy-MM-dd HH:mm:ss）
	 */
	public static String getStringTimestamp(String timeString) {

		String timestamp = null;
		try {
			Date date = null;

			// No locale is given, so the default locale applies; on a parse failure the method
			// returns null rather than throwing.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			date = sdf.parse(timeString);
			long timestampLong = 0;

			timestampLong = date.getTime();
			timestamp = Long.toString(timestampLong);

		} catch (ParseException e) {
			e.printStackTrace(); 
		} 
		return timestamp;
	}
	
	/**
	 * 获取当前时间（年月日时分秒毫秒）
	 */
	public static String getCurrentTimeLableByBiz() {
		return getCurrentTimeLable(bizInterfaceDataFormat);
	}

	/**
	 * 获取当前时间（年/月/日）
	 */
	public static String getCurrentTimeLableByOSS() {
		return getCurrentTimeLable(ossDataFormat);
	}

	/**
	 * 获取当前时间（. : ）
	 */
	public static String getCurrentTimeLableByTTSData() {
		return getCurrentTimeLable(ttsDataFormat);
	}

	/**
	 * 获取指定天数之前的时间戳
	 */
	public static long getBeforeDayMillis(int days) {
		// Calendar.add carries across month and year boundaries and keeps the current time of day,
		// so days = 1 gives this moment yesterday, not yesterday's midnight.
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_YEAR, -days);

		return calendar.getTimeInMillis();
	}

	/**
	 * 判断两个时间戳的差值是否大于604800
	 * 
	 * @param currentTimestap 当前时间戳
	 * @param oldTimestap 上次记录时间戳
	 */
	public static boolean compareTimestamp(long currentTimestap, long oldTimestap) {
		boolean istrue = false;
		long residueTimestamp = gapTimestamp(currentTimestap, oldTimestap);
		if (residueTimestamp > 604800) {
			istrue = true;
		}
		return istrue;
	}
	/**
	 * 计算时间与当前时间戳相差的天数，不足一天为0
	 * @param oldTimestap	传进来的时间字符串
	 */
	public static int compareCurrentDay(String oldTimestap) {
		
		// A string that fails to parse arrives here as -1.
		Long longOldTimestap = getLongTime(oldTimestap);
		
		long currentTimestap =  getIntTimestamp();
		
		long days = gapTimestamp(longOldTimestap,currentTimestap);
		
		// Integer division truncates toward zero, so any gap shorter than 86,400,000 ms gives 0,
		// and a 36-hour gap gives 1 or -1 depending on its sign.
		int intdays = (int) (days / (1000 * 60 * 60 * 24));
		
		return intdays ;
	}

	/**
	 * 将时间字符串转换为毫秒时间戳，解析失败返回-1
	 * 
	 * @param timeStr 时间字符串
	 */
	public static long getLongTime(String timeStr) {

		DateFormat dateFormat = new SimpleDateFormat(defaultFormat, Locale.getDefault());

		java.util.Date dateFormated = null;
		try {
			dateFormated = dateFormat.parse(timeStr);
			return dateFormated.getTime();
		} catch (ParseException e) {

			// Returns -1 rather than throwing, so callers test for it before doing arithmetic with
			// the result.
			return -1;
		}

	}
	/**
	 * yyyy-MM-dd HH:mm:ss 格式化时间字符串
	 *
	 * @param oldTime 输入时间的格式 (2017-07-01 12:23:53) 此格式 ,其他格式错乱
	 * @return 刚刚 / N分钟前 / N小时前 / 昨天 / N天前 / N周前 / yyyy-MM-dd
	 */
	
	public static String getTimeDisplay(String oldTime) {

		if (TextUtils.isEmpty(oldTime)) {
			return "";
		}

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		try {

			// parse reads from the start and needs both the date and the time fields; a
			// non-matching string goes to the catch and is returned unchanged at the end.
			long times = sdf.parse(oldTime).getTime();

			String timesNow = String.valueOf(System.currentTimeMillis());

			// A time in the future makes this negative, which is below one minute and so shows 刚刚.
			long time_ = Long.parseLong(timesNow) - times;

			// Thresholds are tested in order with truncating conversions: 90 minutes gives 1小时前,
			// 36 hours gives 昨天, 3.5 days gives 3天前, 10 days gives 1周前 (10 / 7), and 30 days or
			// more falls through to the date.
			if (time_ < TimeUnit.MINUTES.toMillis(1)) {
				return "刚刚";
			} else if (time_ < TimeUnit.HOURS.toMillis(1)) {
				long temp = TimeUnit.MILLISECONDS.toMinutes(time_);
				return temp + "分钟前";
			}

			else if (time_ < TimeUnit.DAYS.toMillis(1)) {
				long temp = TimeUnit.MILLISECONDS.toHours(time_);
				return temp + "小时前";
			} else if (time_ < TimeUnit.DAYS.toMillis(2)) {
				return "昨天";
			}

			else if (time_ < TimeUnit.DAYS.toMillis(7)) {
				long temp = TimeUnit.MILLISECONDS.toDays(time_);
				return temp + "天前";
			} else if (time_ < TimeUnit.DAYS.toMillis(30)) {
				long temp = TimeUnit.MILLISECONDS.toDays(time_) / 7;
				return temp + "周前";
			} else {
				// The first ten characters are the yyyy-MM-dd part of the expected input.
				return oldTime.substring(0, 10);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return oldTime;

	}
	
	/**
	 * Labels a yyyy-MM-dd HH:mm string as 今天 when it falls on today's date, otherwise as month and
	 * day without leading zeros; input without the time part is returned unchanged because the
	 * first parse fails.
	 */
	public static String getDateTimeInfo(String dateTime) {
		String info = dateTime;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm",  Locale.getDefault());
		try {
			Date tmpDate = format.parse(dateTime);
			// The date-only pattern ignores the trailing time, giving midnight of the same day for
			// the calendar comparison.
			format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			Date tmpDate2 = format.parse(dateTime);

			// Day-of-year and year are both compared, so only today's date shows 今天.
			int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

			Calendar calendar = Calendar.getInstance();
			calendar.setTime(tmpDate2);
			int displayDay = calendar.get(Calendar.DAY_OF_YEAR);

			int diff = currentDay - displayDay;

			if (diff == 0 && calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
				info = "今天";

			}

			else {
				format = new SimpleDateFormat("M月d日", Locale.getDefault());
				info = format.format(tmpDate);
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return info;
	}

	/**
	 * Turns a yyyy-MM-dd HH:mm string into 今天, 昨天 or 明天 followed by HH:mm when it is within one
	 * calendar day of today, otherwise into month, day and time; on a parse failure the input is
	 * returned as given.
	 */
	public static String getTimeInfo(String dateTime) {
		String info = dateTime;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
		try {
			Date tmpDate = format.parse(dateTime);
			format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			Date tmpDate2 = format.parse(dateTime);

			int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

			Calendar calendar = Calendar.getInstance();
			calendar.setTime(tmpDate2);
			int displayDay = calendar.get(Calendar.DAY_OF_YEAR);

			// The difference is counted in calendar days from today's midnight, so the year is
			// included and Dec 31 shows 昨天 on Jan 1.
			Date today = format.parse(format.format(new Date()));
			// Math.round absorbs days that are not exactly 24 hours long: across a daylight-saving
			// change a one-day gap can be 23 hours, 0.958 days, which still rounds to 1.
			int diff = (int) Math.round((today.getTime() - tmpDate2.getTime()) / (1000.0 * 60 * 60 * 24));

			if (diff == 0) {
				info = "今天" + new SimpleDateFormat(" HH:mm", Locale.getDefault()).format(tmpDate);

			} else if (diff == 1) {
				info = "昨天" + new SimpleDateFormat(" HH:mm", Locale.getDefault()).format(tmpDate);
			} else if (diff == -1) {
				info = "明天" + new SimpleDateFormat(" HH:mm", Locale.getDefault()).format(tmpDate);
			}

			else {
				format = new SimpleDateFormat("M月d日 HH:mm", Locale
						.getDefault());
				info = format.format(tmpDate);
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return info;
	}

	/**
	 * 将指定时间戳格式化为 yyyy-MM-dd HH:mm:ss
	 * @param timestamp 毫秒时间戳
	 */
	public static String getTimeInfo(long timestamp) {
		String info = null;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		info = format.format(new Date(timestamp));
		return info;
	}

	/**
	 * 按指定格式格式化时间戳
	 * @param timestamp 毫秒时间戳
	 * @param format 日期格式
	 */
	public static String getTimeInfo(long timestamp, String format) {

		// The single-argument constructor uses the default locale; an invalid pattern throws
		// IllegalArgumentException to the caller.
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);

		Date date = new Date(timestamp);

		return dateFormat.format(date);
	}

	private String secondToTime(long second) {

		Calendar ca = Calendar.getInstance();

		ca.setTimeInMillis(second * 1000);

		Date date = ca.getTime();

		SimpleDateFormat sf = new SimpleDateFormat(secondFormat);

		return sf.format(date);
	}

	public static int getTimeSecond(String time) {
		int totalsecs = 0;

		// Only exactly three colon-separated parts are counted, e.g. "01:02:03" gives 3723 while
		// "02:03" gives 0; a non-numeric part throws NumberFormatException to the caller.
		String[] stringTime = time.split(":");// 通过“:”分割为 hh mm ss
		if (stringTime.length == 3) {
			totalsecs = Integer.parseInt(stringTime[0]) * 3600 + Integer.parseInt(stringTime[1]) * 60
					+ Integer.parseInt(stringTime[2]);
		}

		return totalsecs;
	}

	/**
	 * Formats a millisecond duration as zero-padded mm:ss with leftover milliseconds dropped;
	 * minutes are not capped at 59, so 125,000 gives "02:05" and 3,725,000 gives "62:05".
	 */
	public static String formatMillisecWithoutHours(int millis) {

		int secondLeft = millis / 1000;

		int minuteLeft = secondLeft / 60;

		secondLeft = secondLeft % 60;
		String minuteLeftPendding = "";
		String secondLeftPendding = "";
		if (minuteLeft >= 10) {
			minuteLeftPendding = minuteLeftPendding + minuteLeft;
		} else {
			minuteLeftPendding = minuteLeftPendding + "0" + minuteLeft;
		}
		minuteLeftPendding = minuteLeftPendding + ":";
		if (secondLeft >= 10) {
			secondLeftPendding = secondLeftPendding + secondLeft;
		} else {
			secondLeftPendding = secondLeftPendding + "0" + secondLeft;
		}

		return minuteLeftPendding + secondLeftPendding;
	}

	public static String formatHourMin(int timeSeconds) {

		// Only values above 60 get the mm:ss form: 61 gives "01:01", while 60 and below come back
		// as the bare number, e.g. "60".
		if (timeSeconds > 60) {
			int minuteLeft = timeSeconds / 60;

			int secondLeft = timeSeconds % 60;
			String minuteLeftPendding = "";
			String secondLeftPendding = "";
			if (minuteLeft >= 10) {
				minuteLeftPendding = minuteLeftPendding + minuteLeft;
			} else {
				minuteLeftPendding = minuteLeftPendding + "0" + minuteLeft;
			}
			minuteLeftPendding = minuteLeftPendding + ":";
			if (secondLeft >= 10) {
				secondLeftPendding = secondLeftPendding + secondLeft;
			} else {
				secondLeftPendding = secondLeftPendding + "0" + secondLeft;
			}

			return minuteLeftPendding + secondLeftPendding;
		} else {
			return "" + timeSeconds;
		}
	}

	/**
	 * 根据时间戳返回相对时间描述
	 * 
	 * @return 刚刚 / N分钟前 / 今天 HH:mm / 昨天 HH:mm / 按格式的日期
	 */

	public static String getTimeState(String time, String format) {
		if (time == null || "".equals(time)) {
			return "";
		}
		try {

			Calendar current = Calendar.getInstance();
			Calendar today = Calendar.getInstance();
			// The value is padded or truncated to 13 digits, so a 10-digit seconds value is read
			// as milliseconds; non-numeric text throws NumberFormatException, caught below, and
			// yields "".
			time = Long.parseLong(formatTimestamp(time)) + "";
			long sdf = Long.parseLong(time);
			// Under a minute, including any future time, gives 刚刚; under 30 minutes gives whole
			// minutes, e.g. 630,000 ms gives 10分钟前.
			if (System.currentTimeMillis() - sdf < 60 * 1000) {
				return "刚刚";
			}
			if (System.currentTimeMillis() - sdf < 60 * 30 * 1000) {
				return ((System.currentTimeMillis() - sdf) / 1000 / 60)
						+ "分钟前";
			}
			SimpleDateFormat formats;
			// From here today holds the parsed instant, current holds now and yesterday holds now
			// minus one calendar day; they are compared field by field, so day boundaries follow
			// the device time zone.
			today.setTimeInMillis(sdf);
			Calendar yesterday = Calendar.getInstance();
			yesterday.add(Calendar.DAY_OF_YEAR, -1);
			if (today.get(Calendar.YEAR) == current.get(Calendar.YEAR)
					&& today.get(Calendar.MONTH) == current.get(Calendar.MONTH)
					&& today.get(Calendar.DAY_OF_MONTH) == current
							.get(Calendar.DAY_OF_MONTH)) {
				formats = new SimpleDateFormat("今天 HH:mm", Locale.getDefault());
				return formats.format(today.getTime());
			} else if (today.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
					&& today.get(Calendar.MONTH) == yesterday.get(Calendar.MONTH)
					&& today.get(Calendar.DAY_OF_MONTH) == yesterday
							.get(Calendar.DAY_OF_MONTH)) {
				formats = new SimpleDateFormat("昨天 HH:mm", Locale.getDefault());
				return formats.format(today.getTime());
			} else if (today.get(Calendar.YEAR) == current.get(Calendar.YEAR)) {
				if (format == null || format.equalsIgnoreCase("")) {
					formats = new SimpleDateFormat("M月d日 HH:mm:ss", Locale.getDefault());
				} else {
					formats = new SimpleDateFormat(format, Locale.getDefault());
				}
				return formats.format(today.getTime());
			} else {
				if (format == null || format.equalsIgnoreCase("")) {
					formats = new SimpleDateFormat("yyyy年M月d日 HH:mm:ss", Locale.getDefault());
				} else {
					formats = new SimpleDateFormat(format, Locale.getDefault());
				}
				return formats.format(today.getTime());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when parsing throws; "" matches the result for empty input.
		return "";
	}

	@SuppressLint("SimpleDateFormat")
	public static String convertDate(String timeStamp, String dateFormat) {

		if (TextUtils.isEmpty(timeStamp)){
			return "";
		}
		if (TextUtils.isEmpty(dateFormat)) {
			dateFormat = "yyyy-MM-dd HH:mm:ss";
		}
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		// timeStamp is read as seconds and scaled to milliseconds, e.g. "90" becomes 90,000 ms;
		// non-numeric text throws NumberFormatException, which is not caught here.
		long longTime = Long.valueOf(timeStamp) * 1000;
		String date = sdf.format(new Date(longTime));
		return date;
	}

	public static long getZeroClockTimestamp(){
		long current = System.currentTimeMillis();
		// (rawOffset + now) % 86,400,000 is the milliseconds elapsed since local midnight, so
		// subtracting it gives today's local midnight. For example, with a UTC+8 raw offset of
		// 28,800,000 and now = 90,000,000: (118,800,000 % 86,400,000) = 32,400,000, giving
		// 57,600,000. The offset at the current instant is used, so daylight saving time is included.
		long zeroTimeStamp = current - (TimeZone.getDefault().getOffset(current) + current) % (1000 * 3600 * 24);
		return zeroTimeStamp;
	}


}
