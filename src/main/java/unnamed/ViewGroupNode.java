package unnamed;

/**
 * A view that adds, removes and spaces its children by index or reference.
 */
public interface ViewGroupNode extends ViewObject {
    void removeViewAt(int index);

    void addView(ViewObject view, LayoutParams params);

    void removeView(ViewObject view2);

    void setChildSpacing(int spacing);

    void setGravity(int gravity);

    void setBackgroundAlpha(int alpha);
}
