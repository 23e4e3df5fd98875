package unnamed;

/**
 * Item sizes and margins of a list, for the list's size.
 */
public interface SizeConverter {
    int getItemWidth(int width, int height);

    int getItemHeight(int width, int height);

    int getMarginX(int width);

    int getMarginY(int height);
}
