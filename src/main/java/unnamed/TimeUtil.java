/*
 * Monotonic milliseconds from System.nanoTime, useful only for differences; for example, 2,500,000
 * ns truncates to 2.
 */
package unnamed;

public class TimeUtil {

    public static long elapsedMillis() {
        return System.nanoTime() / 1000000;
    }
}
