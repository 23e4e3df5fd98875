/*
 * Public mutable edges; the constructor takes them in left, top, right, bottom order.
 */
package unnamed;

/**
 * A rectangle by its edges.
 */
public class Rect {
    public int left, top, right, bottom;

    public Rect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
