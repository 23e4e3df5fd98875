/*
 * Computes item width and height for a grid from a preferred size and a fixed margin. It fits as
 * many items as possible and stretches them to fill the space. A maximum of -1 passes the given
 * size through, and the const flags return the maximum unchanged.
 */
package unnamed;

public class ItemSizeCalculator implements SizeConverter {

    protected int maxWidth, maxHeight;
    protected int xMargin, yMargin;
    private boolean constItemWidth = false, constItemHeight = false;

    public ItemSizeCalculator(int maxWidth, int maxHeight, int xMargin, int yMargin) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.xMargin = xMargin;
        this.yMargin = yMargin;
    }

    /**
     * Fits as many items of defaultValue plus margin as possible into all plus one margin, then
     * shares that space evenly. For defaultValue 100, margin 10 and all 350, 360 / 110 gives 3
     * items, each 360 / 3 - 10 = 110. When not even one item fits, the count is forced to 1 and
     * the item takes all. A zero all returns defaultValue unchanged.
     */
    public static int computeItemSize(int defaultValue, int margin, int all) {
        if (all == 0) {
            return defaultValue;
        }

        // -2: the item takes all available space
        if (defaultValue == -2) {
            return all;
        }

        int xNum = (all + margin) / (defaultValue + margin);
        if (xNum < 1) {
            xNum = 1;
        }

        return (all+margin)/xNum - margin;
    }

    @Override
    public int getItemWidth(int width, int height) {
        // -1: no limit, the item keeps the given width
        if (this.maxWidth == -1) {
            return width;
        }

        // Fixed-size mode skips fitting and returns maxWidth as is.
        if (constItemWidth) {
            return maxWidth;
        }

        return computeItemSize(maxWidth, getMarginX(width), width);
    }

    @Override
    public int getItemHeight(int width, int height) {
        // -1: no limit, the item keeps the given height
        if (this.maxHeight == -1) {
            return height;
        }

        if (constItemHeight) {
            return maxHeight;
        }
        return computeItemSize(maxHeight, getMarginY(height), height);
    }

    @Override
    public int getMarginX(int width) {
        return xMargin;
    }

    @Override
    public int getMarginY(int height) {
        return yMargin;
    }

    public void setConstItemWidth(boolean constItemWidth) {
        this.constItemWidth = constItemWidth;
    }

    public void setConstItemHeight(boolean constItemHeight) {
        this.constItemHeight = constItemHeight;
    }

}
