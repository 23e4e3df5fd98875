/*
 * Arranges child views one after another, left to right when orientation is 0 and top to bottom
 * otherwise. onLayout places each child with item.layout. Fixed sizes are used as given, children
 * sized -2 are measured, children sized -1 stretch, and weighted children share whatever space is
 * left in proportion to their weight. measure works the other way round: it sums the children's
 * fixed, measured and weighted sizes along the main axis and takes the largest extent across it,
 * so a parent can size this layout before laying it out. Children whose owner id is 8 are skipped
 * in every pass and take no space.
 */
package unnamed;

import java.awt.Dimension;

//A Layout which aligns Views in a row or column.
public class LinearLayout extends Layout2 {

    /**
     * 0 selects the horizontal passes; any other value selects the vertical ones.
     */
    private int orientation = 0;
    /**
     * Lower bound for the total weight that shares free space; -1 leaves the children's own weight
     * sum in charge. When it exceeds that sum, weighted children share only part of the free
     * space.
     */
    private int weightSum = -1;

    public LinearLayout() {

    }

    public LinearLayout(int aOrientation) {
        super();
        orientation = aOrientation;
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    protected LayoutParams createLayoutParams() {
        // New children start with -2 for width and height, which the passes below treat as
        // measuring the child for its own size.
        return new LayoutParams(-2, -2);
    }

    /**
     * A positive maxWidth caps first and minWidth raises afterwards, so the minimum wins on
     * conflict: width 300 with max 200 and min 250 becomes 200 and then 250.
     */
    public static int clampWidth(int width, LayoutParams fp) {
        if (fp.maxWidth > 0 && fp.maxWidth < width) {
            width = fp.maxWidth;
        }
        if (fp.minWidth > width) {
            width = fp.minWidth;
        }
        return width;
    }

    /**
     * Same order as clampWidth: a maxHeight of 0 is ignored, so height 10 with min 40 and max 0
     * becomes 40.
     */
    public static int clampHeight(int height, LayoutParams fp) {
        if (fp.maxHeight > 0 && fp.maxHeight < height) {
            height = fp.maxHeight;
        }
        if (fp.minHeight > height) {
            height = fp.minHeight;
        }
        return height;
    }

    /**
     * Lays children out in a row in two passes. The first pass totals the width that non-weighted
     * children and all margins need. The second pass hands out the rest of the width by weight,
     * sizes each child on both axes and places it at xoff.
     */
    private void measureHorizontal() {
        int size = children.size();
        int xoff = 0;
        int weightCount = 0;
        int otherWidth = 0;

        for (int i = 0; i < size; i++) {
            LayoutChild item = children.get(i);
            if (item.getOwnerId() == 8) {
                continue;
            }
            LayoutParams fp = item.getLayoutParams();
            if (fp.weight > 0) {
                weightCount += fp.weight;
            } else {

                // Any negative width is measured and clamped here only to estimate the space the
                // child takes.
                if (fp.width >= 0) {
                    otherWidth += fp.width;
                } else {
                    int itemWidth = item.measure(tempSize, width, height, fp).width;
                    itemWidth = clampWidth(itemWidth, fp);
                    otherWidth += itemWidth;
                }
            }
            // Margins and weightAdd count for every child, weighted or not, so they are kept out
            // of the space that weights share.
            otherWidth += fp.leftMargin + fp.rightMargin + fp.weightAdd;
            // These checks use list index, so if the first or last child is skipped, its start or
            // end margin is not counted.
            if (i == 0) {
                otherWidth += fp.startMargin;
            }
            if (i == size - 1) {
                otherWidth += fp.endMargin;
            }
        }

        // Example: two children of weight 1 with weightSum 4 each get a quarter of the free width,
        // and half of it stays empty.
        if (weightCount < weightSum) {
            weightCount = weightSum;
        }

        // weightUse counts the weight handed out so far and widthUse the width given to weighted
        // children. The child that brings weightUse up to weightCount takes whatever is left,
        // which absorbs integer-division remainders.
        int weightUse = 0;
        int widthUse = 0;
        for (int i = 0; i < size; i++) {

            LayoutChild item = children.get(i);
            if (item.getOwnerId() == 8) {
                continue;
            }
            LayoutParams fp = item.getLayoutParams();

            // A child without params gets the full layout size and advances xoff by the full
            // width.
            if (fp == null) {
                item.layout(this, xoff, 0, width, height);
                xoff += width;
                continue;
            }

            Dimension d = null;
            int w = 0, h = 0;
            if (fp.weight > 0) {

                weightUse += fp.weight;
                // Example: free width 100 split 1:2 gives the first child 1*100/3 = 33. The second
                // child completes the weight and takes 100 - 33 = 67 instead of 66.
                if (weightUse == weightCount) {
                    w = Math.max(width - otherWidth - widthUse, fp.minWidth);
                } else {
                    w = Math.max(fp.weight * (width - otherWidth) / weightCount, fp.minWidth);
                }
                // A maxWidth of -2 caps the weighted share at the child's measured width. d is
                // kept so the height step can reuse that measurement.
                if (fp.maxWidth > 0) {
                    w = Math.min(w, fp.maxWidth);
                } else if (fp.maxWidth == -2) {
                    d = item.measure(tempSize, width, height, fp);
                    w = Math.min(w, d.width);
                }
                // widthUse records the share before weightAdd, because weightAdd was already
                // reserved in otherWidth.
                widthUse += w;
                w += fp.weightAdd;

            } else {
                if (fp.width > 0) {
                    w = fp.width;
                } else if (fp.width == -2) {
                    d = item.measure(tempSize, width, height, fp);
                    int itemWidth = clampWidth(d.width + fp.weightAdd, fp);
                    w = Math.min(itemWidth, width - xoff);
                } else if (fp.width == -1) {
                    w = width - fp.leftMargin - fp.rightMargin - fp.startMargin - fp.endMargin;
                }
            }

            // Caps every width at a positive maxWidth, including a fixed one.
            if (fp.maxWidth > 0 && w > fp.maxWidth) {
                w = fp.maxWidth;
            }

            if (fp.height > 0) {
                h = fp.height;
            } else if (fp.height == -2) {
                // Reuses the measurement from the width step, so each child is measured at most
                // once in this pass.
                if (d == null) {
                    d = item.measure(tempSize, width, height, fp);
                }
                h = clampHeight(d.height, fp);
            } else if (fp.height == -1) {
                h = height - fp.topMargin - fp.bottomMargin;
            }

            // Negative sizes, such as when margins exceed the layout size, become 0.
            if (w < 0) {
                w = 0;
            }

            if (h < 0) {
                h = 0;
            }
            int cx, cy;
            // The low three gravity bits choose x: 5 gives width - rightMargin - w, 1 gives (width
            // - w) / 2, and anything else gives leftMargin. The result is added to xoff when the
            // child is placed.
            switch (fp.gravity & 7) {
                case 5: {
                    cx = width - fp.rightMargin - w;
                    break;
                }
                case 1: {
                    cx = (width - w) >> 1;
                    break;
                }
                default: {
                    cx = fp.leftMargin;
                }
            }

            // Bits 0x70 choose y: 80 puts the child's bottom at height less bottomMargin, 16
            // centers it, and anything else uses topMargin. Example: height 50 and h 20 with 16
            // give cy 15.
            switch (fp.gravity & 0x70) {
                case 80: {
                    cy = height - fp.bottomMargin - h;
                    break;
                }
                case 16: {
                    cy = (height - h) >> 1;
                    break;
                }
                default: {
                    cy = fp.topMargin;
                }
            }
            // startMargin shifts the first child and, through xoff, every child after it.
            if (i == 0) {
                xoff += fp.startMargin;
            }
            item.layout(this, xoff + cx, cy, w, h);
            xoff += w + fp.leftMargin + fp.rightMargin;
        }
    }

    /**
     * Column counterpart of measureHorizontal. The first pass totals the heights of non-weighted
     * children plus vertical margins and weightAdd. The second pass places each child at yoff and
     * shares the remaining height by weight. A height of -4 makes a child as tall as a width.
     */
    private void measureVertical() {
        int size = children.size();
        int weightCount = 0;

        int yoff = 0;
        int otherHeight = 0;

        for (int i = 0; i < size; i++) {

            LayoutChild item = children.get(i);
            if (item.getOwnerId() == 8) {
                continue;
            }

            LayoutParams fp = item.getLayoutParams();
            if (fp.weight > 0) {
                weightCount += fp.weight;
            } else {
                if (fp.height >= 0) {
                    otherHeight += fp.height;
                } else if (fp.height == -4) {//height is width
                    otherHeight += getWidth();
                } else {
                    // Other negative heights, including -1, are measured here only to estimate the
                    // space they take.
                    otherHeight += item.measure(tempSize, width, height, fp).height;
                }
            }
            otherHeight += fp.topMargin + fp.bottomMargin + fp.weightAdd;
        }

        if (weightCount < weightSum) {
            weightCount = weightSum;
        }

        int weightUse = 0;
        int heightUse = 0;

        for (int i = 0; i < size; i++) {
            LayoutChild item = children.get(i);
            if (item.getOwnerId() == 8) {
                continue;
            }
            LayoutParams fp = item.getLayoutParams();
            // A child without params gets the full layout size and advances yoff by the full
            // height.
            if (fp == null) {
                item.layout(this, 0, yoff, width, height);
                yoff += height;
                continue;
            }
            Dimension d = null;
            int h, w = 0;
            // Width is settled first, so a -2 measurement kept in d can be reused for the height.
            if (fp.width >= 0) {
                w = fp.width;
            } else if (fp.width == -2) {
                d = item.measure(tempSize, width, height, fp);
                w = d.width;
            } else if (fp.width == -1) {
                w = width - fp.leftMargin - fp.rightMargin;
            }

            if (fp.weight > 0) {

                weightUse += fp.weight;
                // The child that completes weightCount gets all height left after otherHeight and
                // the earlier shares, with no minHeight floor.
                if (weightUse == weightCount) {
                    h = height - otherHeight - heightUse;
                } else {

                    // Example: free height 90 with weights 1 and 2 gives the first child 30, and
                    // the second takes 90 - 30 = 60.
                    h = Math.max(fp.weight * (height - otherHeight) / weightCount,
                            fp.minHeight);
                    heightUse += h;
                }
                if (fp.maxHeight > 0) {
                    h = Math.min(h, fp.maxHeight);
                }
                h += fp.weightAdd;
            } else if (fp.height >= 0) {
                h = fp.height;
            } else if (fp.height == -1) {
                // -1 takes the full layout height, ignoring margins and the other children.
                h = height;
            } else if (fp.height == -4) {
                h = width;
                // While this layout has no width yet, the height falls back to the width of the
                // view from getLayout().getView(), when both exist.
                if (width == 0) {
                    Layout lv = super.getLayout();
                    if (lv != null) {
                        ViewObject pv = lv.getView();
                        if (pv != null) {
                            h = pv.getWidth();
                        }
                    }
                }
            } else {
                // Any other negative height, such as -2, is measured (reusing d) and clamped.
                if (d == null) {
                    d = item.measure(tempSize, width, height, fp);
                }
                
                h = clampHeight(d.height, fp);
            }

            if (w < 0) {
                w = 0;
            }
            if (h < 0) {
                h = 0;
            }
            int cx, cy;
            switch (fp.gravity & 7) {
                case 5: {
                    cx = width - fp.rightMargin - w;
                    break;
                }
                case 1: {
                    cx = (width - w) >> 1;
                    break;
                }
                default: {
                    cx = fp.leftMargin;
                    break;
                }
            }

            switch (fp.gravity & 0x70) {
                case 80: {
                    cy = height - fp.bottomMargin - h;
                    break;
                }
                case 16: {
                    cy = (height - h) >> 1;
                    break;
                }
                default: {
                    cy = fp.topMargin;
                }
            }

            // cy is relative to this child's slot at yoff, while cx is relative to the whole
            // layout.
            item.layout(this, cx, yoff + cy, w, h);
            yoff += h + fp.topMargin + fp.bottomMargin;
        }
    }

    @Override
    public void onLayout() {
        // Recomputes every child's bounds for the current orientation, then sets the inherited
        // dirty flag.
        if (orientation == 0) {
            measureHorizontal();
        } else {
            measureVertical();
        }
        dirty = true;
    }

    @Override
    public Size measure(Size d) {
        return measure(d, 0, 0, LayoutParams.WRAP_CONTENT_PARAMS);
    }

    /**
     * Computes the preferred row size into d. Width is the sum of margins, weightAdd and
     * non-weighted widths, plus room for weighted children. Height is the tallest child plus its
     * vertical margins.
     */
    private Size measureHorizontalSize(Size d, int calcWidth, int calcHeight, LayoutParams lp) {
        int weightCount = 0;
        double weightSize = 0;
        int w = 0, h = 0;
        int size = children.size();
        for (int i = 0; i < size; i++) {
            LayoutChild item = children.get(i);
            if (item.getOwnerId() == 8) {
                continue;
            }
            LayoutParams fp = item.getLayoutParams();
            if (fp.weight > 0) {
                weightCount += fp.weight;
                if (lp.width == -2) {
                    Dimension itemPrefSize = item.measure(tempSize, calcWidth, calcHeight, fp);
                    int itemWidth = clampWidth(itemPrefSize.width, fp);
                    // When this layout's width is -2, every unit of weight needs the largest
                    // measured-width-per-weight ratio among weighted children, so no weighted
                    // child ends up narrower than it measures. Example: width 30 at weight 1 and
                    // width 80 at weight 2 give 40 per unit.
                    weightSize = Math.max(weightSize, (double) itemWidth / (double) fp.weight);
                }
            }
        }

        if (weightCount < weightSum) {
            weightCount = weightSum;
        }

        for (int i = 0; i < size; i++) {
            LayoutChild item = children.get(i);
            if (item.getOwnerId() == 8) {
                continue;
            }
            LayoutParams fp = item.getLayoutParams();
            int itemWidth = 0, itemHeight = 0;
            Dimension itemPrefSize = null;

            // Heights of -2 and -1 are both measured. -4 takes the computed width, so the child
            // counts as square.
            if (fp.height >= 0) {
                itemHeight = fp.height;
            } else if (fp.height == -2 || fp.height == -1) {
                itemPrefSize = item.measure(tempSize, calcWidth, calcHeight, fp);
                itemHeight = clampHeight(itemPrefSize.height, fp);
            } else if (fp.height == -4) {
                itemHeight = calcWidth;
            }
            h = Math.max(itemHeight + fp.topMargin + fp.bottomMargin, h);


            w += fp.leftMargin + fp.rightMargin + fp.weightAdd;
            if (i == 0) {
                w += fp.startMargin;
            }
            if (i == size - 1) {
                w += fp.endMargin;
            }

            // Weighted children add only margins and weightAdd here; their width comes from
            // weightSize after the loop.
            if (fp.weight > 0) {
                continue;
            }

            // A width of -1 adds nothing of its own here, and a -2 width is added unclamped.
            if (fp.width >= 0) {
                itemWidth = fp.width;
            } else if (fp.width == -2) {

                if (itemPrefSize == null) {
                    itemPrefSize = item.measure(tempSize, calcWidth, calcHeight, fp);
                }

                itemWidth = itemPrefSize.width;

            }

            w += itemWidth;
        }
        // Continuing the example, 40 per unit times weightCount 3 adds 120. When the width is not
        // -2, weightSize stays 0 and this adds nothing.
        w += (int) ((double) weightSize * weightCount);
        d.width = w;
        d.height = h;
        return d;
    }

    /**
     * Column counterpart of measureHorizontalSize. Heights are summed, with start and end margins
     * added on the first and last child. The widest child plus its horizontal margins gives the
     * width.
     */
    private Size measureVerticalSize(Size d, int calcWidth, int calcHeight, LayoutParams lp) {
        int weightCount = 0;
        double weightSize = 0;
        int h = 0, w = 0;
        int size = children.size();
        for (int i = 0; i < size; i++) {
            LayoutChild item = children.get(i);
            if (item.getOwnerId() == 8) {
                continue;
            }
            LayoutParams fp = item.getLayoutParams();
            if (fp.weight > 0) {
                weightCount += fp.weight;
                if (lp.height == -2) {
                    Dimension itemPrefSize = item.measure(tempSize, calcWidth, calcHeight, fp);
                    int itemHeight = clampHeight(itemPrefSize.height, fp);
                    weightSize = Math.max(weightSize, (double) itemHeight / (double) fp.weight);
                }
            }
        }

        if (weightCount < weightSum) {
            weightCount = weightSum;
        }

        for (int i = 0; i < size; i++) {
            LayoutChild item = children.get(i);
            if (item.getOwnerId() == 8) {
                continue;
            }
            LayoutParams fp = item.getLayoutParams();
            int itemHeight = 0, itemWidth = 0;
            Dimension itemPrefSize = null;
            if (fp.width >= 0) {
                itemWidth = fp.width;
            } else if (fp.width == -2 || fp.width == -1) {
                itemPrefSize = item.measure(tempSize, calcWidth, calcHeight, fp);
                itemWidth = itemPrefSize.width;
            } else if (fp.width == -5) {
                itemWidth = calcHeight;
            }
            w = Math.max(itemWidth + fp.leftMargin + fp.rightMargin, w);


            h += fp.topMargin + fp.bottomMargin + fp.weightAdd;
            if (i == 0) {
                h += fp.startMargin;
            }
            if (i == size - 1) {
                h += fp.endMargin;
            }

            if (fp.weight > 0) {
                continue;
            }

            if (fp.height >= 0) {
                itemHeight = fp.height;
            } else if (fp.height == -2) {

                if (itemPrefSize == null) {
                    itemPrefSize = item.measure(tempSize, calcWidth, calcHeight, fp);
                }

                itemHeight = clampHeight(itemPrefSize.height, fp);

            }

            h += itemHeight;
        }
        // Room for weighted children: the largest measured height per unit of weight times the
        // total weight. This is 0 unless this layout's height is -2.
        h += (int) ((double) weightSize * weightCount);
        d.width = w;
        d.height = h;
        return d;
    }

    @Override
    public Size measure(Size d, int parentWidth, int parentHeight, LayoutParams lp) {
        // First resolves this layout's own size. A positive lp size is used as given, -1 fills the
        // parent minus lp margins (parentWidth 200 with margins 10 and 10 gives 180), and anything
        // else keeps the current width or height field. Children measure against the resulting
        // size.
        int calcWidth = width;
        int calcHeight = height;
        if (lp != null) {

            if (lp.width > 0) {
                calcWidth = lp.width;
            } else if (lp.width == -1) {
                calcWidth = parentWidth - lp.leftMargin - lp.rightMargin;
            }

            if (lp.height > 0) {
                calcHeight = lp.height;
            } else if (lp.height == -1) {
                calcHeight = parentHeight - lp.topMargin - lp.bottomMargin;
            }
        }

        Size ret;

        if (orientation == 0) {
            ret = measureHorizontalSize(d, calcWidth, calcHeight, lp);
        } else {
            ret = measureVerticalSize(d, calcWidth, calcHeight, lp);
        }
        return ret;
    }
}
