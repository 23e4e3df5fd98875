/*
 * The common view contract: tags and ids, layout params, the child tree with parent links,
 * position and size queries, layout and paint requests, visibility, colour and opacity settings,
 * and listener registration for focus, clicks, mouse, drag, keys and the wheel.
 */
package unnamed;

import java.util.List;

public interface ViewObject extends SizeCalculator, ViewHandle {
    Object getTag();

    void setTag(Object object);

    LayoutParams getLayoutParams();

    void setLayoutParams(LayoutParams parent);

    /**
     * The view id the layout gives (attribute id); controllers compare it on clicks.
     */
    int getId();

    ViewObject setViewId(int id);

    int getViewId();

    ViewObject findViewById(int id);

    List<ViewObject> getChildren();

    ViewObject getParent();

    void setParent(ViewObject box);

    boolean removeView(ViewObject view);

    void setName(String name);

    int getX();

    int getY();

    int getWidth();

    /**
     * ComboBoxView.placePopup adds this height to the view's frame y to put the popup just below
     * it.
     */
    int getHeight();

    Size getPreferredSize();

    Size fillPreferredSize(Size size);

    void reLayout();

    void repaint();

    /**
     * 0 visible, 4 invisible, 8 gone.
     */
    void setVisibility(int visibility);

    void setEnabled(boolean enabled);

    /**
     * A java.awt.Cursor type.
     */
    void setCursor(int cursor);

    /**
     * The padding order is top, left, bottom, right, unlike LayoutParams.setMargins, which takes
     * start, top, end, bottom.
     */
    void setPadding(int top, int left, int bottom, int right);

    void setOpaque(boolean opaque);

    void setOpacity(float alpha);

    void setUseAlphaImage(boolean useAlphaImage);

    void setForegroundColor(UiColor color);

    void setBackgroundColor(UiColor background);

    /**
     * This view as a Layout, or null when it holds no children.
     */
    Layout getOutline();

    void setFocusListener(ViewListener listener);

    boolean requestFocus();

    void setClickListener(ClickListener listener);

    void setMouseListener(ViewMouseListener listener);

    void setDragListener(DragListener dragListener);

    void setKeyListener(KeyEventListener keyListener);

    void setMouseWheelListener(MouseWheelHandler handler);

    void startAnimation(BaseAnimation animation);

    void setSizeGetter(SizeProvider sizeGetter);
}
