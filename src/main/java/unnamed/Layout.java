package unnamed;

/**
 * A view that holds child views and lays them out; it can paint a background image, colour and
 * border.
 */
public interface Layout extends ViewObject {
    /**
     * This layout as the view to add to a parent or window.
     */
    ViewObject getView();

    void addView(ViewObject view, LayoutParams layoutParams);

    void removeAllViews();

    /**
     * Changes made between beginLayout and endLayout are laid out once, at endLayout.
     */
    void beginLayout();

    void endLayout();

    void setBounds(int x, int y, int width, int height);

    void setImage(String image);

    void setBackgroundDrawable(CachedImage image);

    CachedImage getBackgroundDrawable();

    void setMode(byte mode);

    void setBackgroundColor(int color);

    void setBorder(UiColor color, int width);

    void setBorderStyle(BackgroundDrawer border);

    void setHalfAlphaOnPress(boolean halfAlphaOnPress);

    void setLayoutListener(BoundsListener listener);

    /**
     * The view that paints this layout's background and takes its mouse events.
     */
    Layout getLayoutRoot();

    Layout addTextView(TextViewHost textView);
}
