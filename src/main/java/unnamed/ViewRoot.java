package unnamed;

/**
 * Wraps a root view and gives it a separate background for each state.
 */
public interface ViewRoot {
    /**
     * This is the view to add into layouts and to size.
     */
    ViewObject getRootView();

    void setVisible(boolean visible);

    void setEnabled(boolean enabled);

    void setBackground(CachedImage image);

    void setHoverBackground(CachedImage cache);

    void setPressedBackground(CachedImage solidFill);

    void setDisabledBackground(CachedImage image);

    void setSelectedBackground(CachedImage cachedImage);

    void setClickListener(ClickListener listener);

    void setBorderWidth(int width);

    void setShadowEnabled(boolean enabled);

    void invalidateView();
}
