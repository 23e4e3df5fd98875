/*
 * Null-tolerant text checks; isEqual compares contents through toString, so a String equals a
 * matching StringBuilder.
 */
package unnamed;

public final class StringUtils3 {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        return a == null ? b == null : b != null && a.toString().equals(b.toString());
    }
}
