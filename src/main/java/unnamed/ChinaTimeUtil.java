/*
 * Formats epoch milliseconds as text in the fixed GMT+08:00 zone with the China locale, building a
 * new SimpleDateFormat for each call.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class ChinaTimeUtil {

	private static final Calendar chinaCalendar = createChinaCalendar();
	private static final TimeZone chinaTimeZone = TimeZone.getTimeZone("GMT+08:00");
	private static final Calendar chinaLocalCalendar = Calendar.getInstance(chinaTimeZone, Locale.CHINA);
	
	public static String formatTime(long t, String format) {// timestamps
		SimpleDateFormat sd = createFormat(format);
		return sd.format(new Date(t));
	}
	
	public static String formatMillis(long t) {
	    // For example, 0 formats as 1970-01-01 08:00:00:000, because epoch zero is 08:00 at
	    // GMT+08:00.
	    SimpleDateFormat sdf = createFormat("yyyy-MM-dd HH:mm:ss:SSS");
	    return sdf.format(t);
	}
	
	public static String formatMinute(long t) {
		SimpleDateFormat sdf = createFormat("yyyy/MM/dd HH:mm");
		return sdf.format(t);
	}
	
	private static long lastTimestamp = 0;
	
	
	
	public static SimpleDateFormat createFormat(String pattern) {
		// A fresh instance per call means no SimpleDateFormat, which is not thread-safe, is shared
		// between callers.
		SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
		sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
		return sdf;
	}
	
	public static Calendar createChinaCalendar() {
		Calendar calendar = Calendar.getInstance(Locale.CHINA);	
		calendar.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
		return calendar;	
	}

	}
