/*
 * Holds the size, margins, weight, gravity, offset and size limits a parent layout reads for one
 * child, with chained setters that return the same object. Values are raw pixels unless passed
 * through an overload taking a UiBuilder, which scales them with scaleFont.
 */
package unnamed;

public class LayoutParams {
    /**
     * -2 is the default for both sizes, the same value WRAP_CONTENT_PARAMS uses; matchParent uses
     * -1.
     */
    public int width = -2, height = -2;
    public int leftMargin, topMargin, rightMargin, bottomMargin;
    public int weight = -1;
    public int gravity = 51;
    public int startMargin = 0, endMargin = 0;
    public int weightAdd = 0;
    /**
     * Fields are public and the setters mutate, so a change made to this shared instance is seen
     * by every holder of it.
     */
    public static final LayoutParams WRAP_CONTENT_PARAMS = new LayoutParams(-2, -2);
    public int minWidth, minHeight;
    public int maxWidth, maxHeight;
    /**
     * Moves a centred child from the centre.
     */
    public int offsetX, offsetY;

    public LayoutParams() {
    }

    public LayoutParams(int gravity) {
        this.gravity = gravity;
    }

    public LayoutParams(int widthPx, int heightPx) {
        width = widthPx;
        height = heightPx;
    }

    public LayoutParams(UiBuilder ui, int widthPx, int heightPx) {
        // Only positive sizes are scaled. Zero and negative values pass through unchanged, so (ui,
        // 100, -1) scales the 100 and keeps the -1.
        width = widthPx > 0 ? ui.scaleFont(widthPx) : widthPx;
        height = heightPx > 0 ? ui.scaleFont(heightPx) : heightPx;
    }

    /**
     * The start and end arguments go to leftMargin and rightMargin; startMargin and endMargin are
     * left untouched.
     */
    public LayoutParams setMargins(int start, int top, int end, int bottom) {
        leftMargin = start;
        topMargin = top;
        rightMargin = end;
        bottomMargin = bottom;
        return this;
    }

    public LayoutParams setMargins(UiBuilder ui, int start, int top, int end, int bottom) {
        // Unlike the scaling constructor, this scales every margin, including zero and negative
        // ones.
        leftMargin = ui.scaleFont(start);
        topMargin = ui.scaleFont(top);
        rightMargin = ui.scaleFont(end);
        bottomMargin = ui.scaleFont(bottom);
        return this;
    }

    public LayoutParams setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public LayoutParams setWeight(int weight) {
        this.weight = weight;
        return this;
    }

    public LayoutParams setOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        return this;
    }

    public LayoutParams setMinSize(int width, int height) {
        minHeight = height;
        minWidth = width;
        return this;
    }

    public LayoutParams setMaxSize(int width, int height) {
        maxHeight = height;
        maxWidth = width;

        return this;
    }

    @Override
    public String toString() {
        return "LayoutParams{" +
               "width=" + width +
               ", height=" + height +
               ", leftMargin=" + leftMargin +
               ", topMargin=" + topMargin +
               ", rightMargin=" + rightMargin +
               ", bottomMargin=" + bottomMargin +
               ", weight=" + weight +
               ", gravity=" + gravity +
               ", startMargin=" + startMargin +
               ", endMargin=" + endMargin +
               ", weightAdd=" + weightAdd +
               ", minWidth=" + minWidth +
               ", minHeight=" + minHeight +
               ", maxWidth=" + maxWidth +
               ", maxHeight=" + maxHeight +
               '}';
    }

    /**
     * Returns a new instance on each call, so callers may change it without affecting others.
     */
    public static LayoutParams matchParent() {
        return new LayoutParams(-1, -1);
    }
}
