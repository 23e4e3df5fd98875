/*
 * A layout view backed by a LinearLayout, built with that helper's default orientation or with a
 * given one.
 */
package unnamed;

/**
 * 行式布局。
 */
public class LineLayout extends LayoutView implements LayoutHolder2 {

    public LineLayout(UiBuilder ui) {
        super(ui, new LinearLayout());
    }

    /**
     * @param orientation 方向，横向或竖向。
     */
    public LineLayout(UiBuilder ui, int orientation) {
        super(ui, new LinearLayout(orientation));
    }

    @Override
    protected String getDisplayName() {
        // Orientation 1 is reported as "VerticalLineLayout"; any other value is reported as
        // "LineLayout".
        return((LinearLayout)layout).getOrientation() == 1 ?
                "VerticalLineLayout" :
                "LineLayout";
    }

}
