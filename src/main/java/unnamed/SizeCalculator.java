/*
 * Computes an expected size from a layout size, an x and y position, and layout params.
 */
package unnamed;

public interface SizeCalculator {
    Size getExpectedSize(Size layoutSize, int x, int y, LayoutParams layoutParams);
}
