/*
 * Lays out each child on its own: onLayout measures the child, resolves its size from its layout
 * params, then positions it on each axis by gravity and margins. measure reports the largest child
 * box including margins, and no child's position depends on another.
 */
package unnamed;

/**
 * Frame layout: every child is placed on its own by its size, margins and gravity, earlier children
 * over later ones (Layout2 appends each child's component, and Swing paints index 0 on top). -1
 * (match_parent) fills the frame minus the margins; wrap_content takes the child's measured size.
 */
public class FrameLayoutHelper extends Layout2 {

    @Override
    protected LayoutParams createLayoutParams() {
        // Children added without params get -2 on both axes, which is neither fixed nor filling,
        // so their clamped measured size is used.
        return new LayoutParams(-2, -2);
    }

    /**
     * A positive width is used as is; -1 and -4 fill the parent minus the side margins; anything
     * else takes the measured width clamped by LinearLayout. Example: parent 300, margins 10 and
     * 20, width -1 gives 270.
     */
    private int childWidth(LayoutParams fp, int measured, int parentWidth) {
        if (fp.width > 0) {
            return fp.width;
        }
        if (fp.width == -1 || fp.width == -4) {
            return parentWidth - fp.leftMargin - fp.rightMargin;
        }
        return LinearLayout.clampWidth(measured, fp);
    }

    private int childHeight(LayoutParams fp, int measured, int parentHeight) {
        if (fp.height > 0) {
            return fp.height;
        }
        if (fp.height == -1 || fp.height == -5) {
            return parentHeight - fp.topMargin - fp.bottomMargin;
        }
        return LinearLayout.clampHeight(measured, fp);
    }

    @Override
    protected void onLayout() {
        for (int i = 0; i < children.size(); i++) {
            LayoutChild item = children.get(i);
            LayoutParams fp = item.getLayoutParams();
            java.awt.Dimension d = item.measure(tempSize, width, height, fp);
            int w = childWidth(fp, d.width, width);
            int h = childHeight(fp, d.height, height);
            int cx, cy;
            // Horizontal bits: 5 aligns to the right margin, 1 centres in the full width ignoring
            // margins, anything else uses the left margin. Example: width 300, child 100, value 1
            // gives x 100.
            switch (fp.gravity & 7) {
                case 5:
                    cx = width - fp.rightMargin - w;
                    break;
                case 1:
                    cx = (width - w) >> 1;
                    break;
                default:
                    cx = fp.leftMargin;
            }
            // Values 80 and 16 do the same vertically, for the bottom and the centre.
            switch (fp.gravity & 0x70) {
                case 80:
                    cy = height - fp.bottomMargin - h;
                    break;
                case 16:
                    cy = (height - h) >> 1;
                    break;
                default:
                    cy = fp.topMargin;
            }
            item.layout(this, cx, cy, w, h);
        }
    }

    /**
     * The largest child with its margins; match_parent children count with their measured size.
     */
    @Override
    public Size measure(Size size, int parentWidth, int parentHeight, LayoutParams lp) {
        int w = 0, h = 0;
        for (int i = 0; i < children.size(); i++) {
            LayoutChild item = children.get(i);
            LayoutParams fp = item.getLayoutParams();
            java.awt.Dimension d = item.measure(new Size(), parentWidth, parentHeight, fp);
            int cw = fp.width > 0 ? fp.width : d.width;
            int ch = fp.height > 0 ? fp.height : d.height;
            w = Math.max(w, cw + fp.leftMargin + fp.rightMargin);
            h = Math.max(h, ch + fp.topMargin + fp.bottomMargin);
        }
        size.width = w;
        size.height = h;
        return size;
    }

    @Override
    public Size measure(Size size) {
        // Measures against the current bounds, with no params of its own.
        return measure(size, width, height, null);
    }
}
