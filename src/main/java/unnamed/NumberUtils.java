/*
 * Parses a trimmed integer, falling back to defValue on blank or unparsable text, e.g. " 42 "
 * gives 42 and "4.2" gives defValue.
 */
package unnamed;

public final class NumberUtils {


    public static int parseIntOrDefault(String str, int defValue) {
        if (StringUtils.isBlank(str)) {
            return defValue;
        }
        str = str.trim();
        try {
            if (StringUtils.isBlank(str)) {
                return defValue;
            }
            return Integer.parseInt(str);
        } catch (Exception e) {
            return defValue;
        }
    }

}
