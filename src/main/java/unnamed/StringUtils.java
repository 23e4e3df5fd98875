/*
 * Static string helpers: emptiness checks, stack-trace text, and a byte-length estimate by
 * character range.
 */
package unnamed;

import java.nio.charset.Charset;

public class StringUtils {
    public static final Charset utf8 = Charset.forName("UTF-8");

    public static boolean isNotEmpty(String str) {
        return str != null && !str.isEmpty();
    }

    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * Strings that contain only whitespace that trim removes count as blank.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    public static String getStackTrace(Throwable tr) {
        if (tr == null) {
            return "";
        }
        java.io.StringWriter writer = new java.io.StringWriter();
        tr.printStackTrace(new java.io.PrintWriter(writer));
        return writer.toString();
    }

    /**
     * Characters from U+0391 to U+FFE5 count as 2, characters up to U+00FF count as 1, and all
     * others count as 0. Example: "a中" gives 1 + 2 = 3.
     */
    public static int byteLength(String str) {
        int length = 0;
        char[] arr = str.toCharArray();
        char c;
        for (int i = 0; i < arr.length; i++) {
            c = arr[i];
            if (c >= 0x0391 && c <= 0xFFE5) {
                length += 2;
            } else if (c <= 0xFF) {
                length++;
            }
        }
        return length;
    }
}
