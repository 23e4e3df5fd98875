package unnamed;

/**
 * Scales widths and heights, with an optional largest font size.
 */
public interface SizeConverter {
    int convertWidth(int width, int maxFontSize);

    int convertHeight(int height, int maxFontSize);

    int convertWidth(int width);

    int convertHeight(int height);
}
