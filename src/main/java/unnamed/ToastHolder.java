/*
 * Holds a toast view and its params, and on the first build finds or makes the layout that hosts
 * it. A view with no parent is placed into a new transparent layout using the stored params.
 * Otherwise the existing parent is reused by casting it to Layout. Later builds return the cached
 * layout's view.
 */
package unnamed;

public class ToastHolder {
    private final ViewObject toastView;
    private final LayoutParams layoutParams;
    private Layout layout;
    public static final UiColor BACKGROUND = new UiColor(0, 0, 0, 154);

    public ToastHolder(ViewObject toastView, LayoutParams layoutParams) {
        this.toastView = toastView;
        this.layoutParams = layoutParams;
    }

    public ViewObject build(UiBuilder uiBuilder) {
        if (layout == null) {
            ViewObject parent = toastView.getParent();
            if (parent == null) {
                Layout translucentLayout = uiBuilder.createStyleFactory();
                layout = translucentLayout;
                translucentLayout.setBackgroundColor(UiColor.NO);
                translucentLayout.addView(toastView, layoutParams);
            } else {
                layout = (Layout) parent;
            }
        }
        return layout.getView();
    }
}
