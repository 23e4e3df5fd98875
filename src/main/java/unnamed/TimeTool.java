/*
 * Holds date formats fixed to the GMT+8 zone and a monotonic millisecond clock. The zone is
 * applied once in the static initializer, and any failure there is only logged.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeTool {

    public static String datePattern = "yyyy-MM-dd";
    private static final SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat("MM-dd HH:mm");
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat dateTimeMillisFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    private static final SimpleDateFormat timeMillisFormat = new SimpleDateFormat("HH:mm:ss.SSS");
    private static final SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");
    private static final SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    private static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    private static final SimpleDateFormat chineseTimeFormat = new SimpleDateFormat("HH时mm分ss秒");
    public static final TimeZone chinaTimeZone = TimeZone.getTimeZone("GMT+8");
    private static long lastTick = 0;
    private static long startMillis = System.currentTimeMillis();


    static {
        try {
            final TimeZone timeZone = chinaTimeZone;

            monthDayTimeFormat.setTimeZone(timeZone);
            dateFormat.setTimeZone(timeZone);
            dateTimeFormat.setTimeZone(timeZone);
            dateTimeMillisFormat.setTimeZone(timeZone);
            timeMillisFormat.setTimeZone(timeZone);
            hourMinuteFormat.setTimeZone(timeZone);
            minuteFormat.setTimeZone(timeZone);
            isoDateFormat.setTimeZone(timeZone);
            chineseDateFormat.setTimeZone(timeZone);
            chineseTimeFormat.setTimeZone(timeZone);
        } catch (final Throwable e) {
            Log.error("TimeTool", e);
        }
    }

    /**
     * SimpleDateFormat is not thread-safe, so calls are serialized on the shared instance.
     * Example: 0 formats as "1970-01-01 08:00:00.000".
     */
    public static String formatMillis(final long time) {
        synchronized (dateTimeMillisFormat) {
            return dateTimeMillisFormat.format(new Date(time));
        }
    }

    /**
     * Derived from nanoTime, so only differences between calls are meaningful. Example: a gap of
     * 2,500,000 ns counts as 2 ms.
     */
    public static long monotonicMillis() {
        return System.nanoTime() / 1000000;
    }

}
