/*
 * Stores a measured size together with the width and height it was measured for.
 */
package unnamed;

public class MeasureCache {
	int keyWidth;
	int keyHeight;

	int width;
	int height;
}
