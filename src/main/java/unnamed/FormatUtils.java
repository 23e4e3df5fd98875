/*
 * Formats byte counts as megabytes, and timestamps as yyyy/MM/dd dates in the fixed GMT+08:00
 * zone.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class FormatUtils {
    public static final BigDecimal BYTES_PER_MB = new BigDecimal(1048576L);

    public static String formatSize(Long apkSize) {
        if (apkSize == null) {
            return "0MB";
        }
        // BigDecimal.divide without a scale can't fail here, because dividing by 1048576 (2^20)
        // always ends in a finite decimal. For example, 1572864 bytes gives 1.5, which is shown as
        // 1.50MB.
        return BigDecimal.valueOf(apkSize).divide(BYTES_PER_MB).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB";
    }

    public static String formatDate(long time) {
        SimpleDateFormat format = FormatUtils.createDateFormat("yyyy/MM/dd");
        return format.format(time);
    }

    public static SimpleDateFormat createDateFormat(String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return sdf;
    }
}
