package unnamed;

/**
 * A page view that zooms its items with the mouse wheel.
 */
public interface ZoomPageView {
    boolean isZoomEnabled();

    void zoomIn(int amount);

    void zoomOut(int amount);
}
