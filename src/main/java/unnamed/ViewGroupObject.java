package unnamed;

/**
 * A view group that takes children.
 */
public interface ViewGroupObject extends ViewObject {
    /**
     * Adds the view's component; a window shows it as its content.
     */
    void addView(ViewObject view);
}
