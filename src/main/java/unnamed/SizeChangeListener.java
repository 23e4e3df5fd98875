package unnamed;

/**
 * notify when a view's size changed.
 */
public interface SizeChangeListener {
    /**
     * view's size changed.
     */
    void onSizeChanged(int newWidth, int newHeight);
}
