/*
 * Case-insensitive prefix test that cuts the value to the prefix length before comparing, and
 * empty inputs give false.
 */
package unnamed;

public class StringPrefixUtil {
    public static boolean startsWithIgnoreCase(String value, String prefix) {
        if (!StringUtils.isEmpty(value) && !StringUtils.isEmpty(prefix)) {
            if (value.length() > prefix.length()) {
                value = value.substring(0, prefix.length());
            }

            return value.equalsIgnoreCase(prefix);
        } else {
            return false;
        }
    }
}
