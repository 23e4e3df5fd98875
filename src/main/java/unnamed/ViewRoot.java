package unnamed;

/**
 * An image button: its view shows one image per state and takes the clicks.
 */
public interface ViewRoot {
    /**
     * This is the view to add into layouts and to size.
     */
    ViewObject getView();

    void setEnabled(boolean enabled);

    void setVisibility(int visibility);

    void setNormalImage(CachedImage image);

    void setDisabledImage(CachedImage image);

    void setPressedImage(CachedImage image);

    void setHoveredImage(CachedImage image);

    void setDisabledPressedImage(CachedImage image);

    void setHalfAlphaOnPress(boolean halfAlphaOnPress);

    void resetState();

    void setListener(ClickListener listener);
}
