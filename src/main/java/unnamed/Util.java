/*
 * Throws a NullPointerException with a formatted message when the reference is null, and otherwise
 * returns the reference.
 */
package unnamed;

final class Util {
    static <T> T checkNotNull(T reference, String format, Object... args) {
        if (reference == null) {
            throw new NullPointerException(String.format(format, args));
        }
        return reference;
    }
}
