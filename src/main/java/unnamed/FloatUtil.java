package unnamed;

public final class FloatUtil {
    /** True if a and b differ by less than epsilon, or are the same value (also NaN or an infinity). */
    public static boolean nearlyEquals(float a, float b, float epsilon) {
        return Float.compare(a, b) == 0 || Math.abs(a - b) < epsilon;
    }

    public static float sqrt(float f) {
        return (float) Math.sqrt(f);
    }
}
