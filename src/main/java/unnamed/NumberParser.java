/*
 * Lenient number parsing, used for layout attribute values.
 */
package unnamed;

/**
 * 解析数字，无法解析时返回 0
 */
public final class NumberParser {

    public static int parseInt(String value) {
        return NumberUtils.parseIntOrDefault(value, 0);
    }

    public static float parseFloat(String value) {
        try {
            // Surrounding whitespace is trimmed, so " 1.5 " parses as 1.5.
            return value == null ? 0f : Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
