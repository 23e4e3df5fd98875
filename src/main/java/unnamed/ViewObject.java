package unnamed;

import java.util.List;

/**
 * The base view contract: tree access, sizing, listeners and appearance.
 */
public interface ViewObject extends SizeCalculator, ViewHandle {
    Object getTag();

    void setTag(Object object);

    ViewObject getChild(int index);

    int getChildCount();

    LayoutParams getLayoutParams();

    void setVisible(boolean visible);

    int getWidth();

    int getMeasuredHeight();

    int getMeasuredWidth();

    int getHeight();

    void setAnimation(BaseAnimation animation);

    void setViewListener(ViewListener listener);

    boolean isVisible();

    void requestLayout();

    void setClickListener(ClickListener listener);

    void setMouseListener(ViewMouseListener listener);

    void setDragListener(DragListener dragListener);

    void setKeyListener(ViewKeyListener viewKeyListener);

    void setHeight(int o);

    Size getSize();

    /**
     * Returns a Size, so callers should use the returned value.
     */
    Size adjustSize(Size size);

    void setWidth(int o);

    void setSizeProvider(SizeProvider parent);

    ViewObject getChildAt(int i);

    List<ViewObject> getChildren();

    ViewObject getParent();

    void setParent(ViewObject box);

    int getLeft();

    void setLayoutParams(LayoutParams parent);

    void setMouseWheelHandler(MouseWheelHandler handler);

    boolean contains(ViewObject view);

    void setId(String id);

    void invalidate();

    void setBackgroundColor(UiColor background);

    void setBorderColor(UiColor lineColor);

    Layout getLayout();

    /**
     * The argument order is start, end, top, bottom. LayoutParams.setMargins takes start, top,
     * end, bottom.
     */
    void setMargins(int start, int end, int top, int bottom);

    void setFocusable(boolean focusable);

    void setAlpha(float a);

    void setClickable(boolean clickable);
}
