/*
 * Base for views that hold child views and hand almost all their state to a Layout2 helper
 * supplied by the subclass. That state covers bounds, size, id, name, background, border, opacity,
 * listeners and measurement. The constructor links the helper back to this view and hands it the
 * UiBuilder. addView and removeView update both the helper and a local children list, and that
 * list drives findViewById and removeAllViews. toString combines the subclass's getDisplayName
 * with the helper's name.
 */
package unnamed;

import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

/**
 * 继承LayoutView以获得多个子视图外观的控件
 */
public abstract class LayoutView extends ViewBase
        implements ViewHandle, Layout {

    /**
     * The helper that almost every getter and setter here delegates to. Subclasses cast it to
     * their concrete helper type.
     */
    protected final Layout2 layout;
    private ViewObject parent;
    /**
     * Views added through addView, in insertion order. Subclasses that override getChildren may
     * clear and refill it.
     */
    private final List<ViewObject> children;

    public LayoutView(UiBuilder ui, Layout2 layout) {
        this.layout = layout;
        children = new ArrayList<ViewObject>();
        layout.setLayout(this);
        layout.setUi(ui);
    }
    
    
    /**
     * Explicit layout params set on this view come first. Otherwise the helper's panel view
     * supplies them, and if there is no panel view the result is null.
     */
    @Override
    public LayoutParams getLayoutParams() {
        LayoutParams lp = super.getLayoutParams();
        if(lp != null) {
            return lp;
        }
        LayoutContainer cp = layout.getPanelView();
        if(cp != null) {
            return cp.getLayoutParams();
        }
        return null;
    }

    
    @Override
    public final ViewObject setViewId(int id) {
        layout.setId(id);
        return this;
    }

    
    @Override
    public final int getViewId() {
        return layout.getId();
    }
    
    @Override
    public final boolean isAttached() {
        return true;
    }
    
    public final Layout2 getLayout() {
        return layout;
    }

    @Override
    public Container getContainer() {
        return null;
    }

    /**
     * Stops a view from being added to itself, which would make it its own parent.
     */
    private void checkNotSelf(ViewObject view) {
        if(view == this) {
            throw new RuntimeException("cannot add self");
        }
    }

    
    /**
     * The parent link is set before the helper receives the child. No duplicate check is made, so
     * adding the same view twice stores it twice in children.
     */
    @Override
    public void addView(ViewObject view, LayoutParams layoutParams) {
        checkNotSelf(view);
        view.setParent(this);
        layout.addChild(view, layoutParams);
        children.add(view);
    }

    @Override
    public int getX() {
        return layout.getX();
    }

    
    @Override
    public int getY() {
        return layout.getY();
    }

    
    @Override
    public int getWidth() {
        return layout.getWidth();
    }

    @Override
    public int getHeight() {
        return layout.getHeight();
    }

    
    @Override
    public Size getPreferredSize() {
       return layout.getPreferredSizeInsets();
    }

    
    @Override
    public Size fillPreferredSize(Size size) {        
         return layout.measure(size);    
    }

    
    @Override
    public void setImage(String image) {
        layout.setBackImageByPath(image);
    }

    
    @Override
    public CachedImage getBackgroundDrawable() {
        return layout.getBackImage();
    }

    
    @Override
    public void setMode(byte mode) {
        layout.setBackImageMode(mode);
    }

    
    @Override
    public void reLayout() {
        layout.requestLayout();
    }

    /**
     * Returns the helper's panel rather than this object.
     */
    @Override
    public ViewObject getView() {
        return getLayoutRoot();
    }

    @Override
    public void beginLayout() {
    }

    /**
     * beginLayout does nothing, so changes made between the two calls end in a single
     * requestLayout on the helper.
     */
    @Override
    public void endLayout() {
        reLayout();
    }



    
    @Override
    public void setFocusListener(ViewListener listener) {
        
    }

    
    @Override
    public boolean requestFocus() {
        return false;
    }


    
    @Override
    public Layout getLayoutRoot() {
        return layout.getPanel();
    }

   
    @Override
    public void setBackgroundDrawable(CachedImage image) {
        this.layout.setBackImage(image);
    }



    
    @Override
    public void repaint() {
        this.layout.repaintParent();
    }

    
    /**
     * Every child's parent link is cleared, from last to first, before the list and then the
     * helper are emptied.
     */
    @Override
    public void removeAllViews() {
        for(int i = children.size() - 1; i >= 0; i--) {
            ViewObject child =  children.get(i);
            child.setParent((ViewObject)null);
        }
        children.clear();
        this.layout.removeAll();
    }
    
    
    @Override
    public void setBackgroundColor(int color) {
        layout.setColorInt(color);
    }

    
    @Override
    public void setLayoutListener(BoundsListener listener) {
        layout.setSizeListener(listener);
    }
    
    
    @Override
    public void setBounds(int x, int y, int width, int height) {
        layout.setBounds(x, y, width, height);
    }

    
    @Override
    public void setClickListener(ClickListener listener) {
        layout.getPanel().setClickListener(listener);
    }

    
    /**
     * The value is stored in the inherited state field and also forwarded to the helper's panel.
     */
    @Override
    public void setVisibility(int visibility) {
        state = visibility;
        layout.getPanel().setVisibility(visibility);
    }

    
    /**
     * The helper removes the child by its native component: a LayoutView child's helper, or a
     * WidgetView's Container. The return value tells whether the local list held the view. A null
     * argument returns false and changes nothing.
     */
    @Override
    public boolean removeView(ViewObject view) {
        if(view != null) {
            view.setParent((ViewObject)null);
            ViewHandle cview = view;
            layout.removeChild(cview.getNativeComponent());
            return children.remove(view);
        }
        return false;
    }
   

    
    @Override
    public Object getNativeComponent() {
        return layout;
    }
    
    
    @Override
    public void setBorder(UiColor color, int width) {
        layout.setBorder(color, width);
    }

   
    @Override
    public void setBorderStyle(BackgroundDrawer border) {
        layout.setBackGroundPainter(border);
    }

   
    @Override
    public void startAnimation(BaseAnimation animation) {
    }

    
    @Override
    public void setMouseListener(ViewMouseListener listener) {
        layout.getPanel().setMouseListener(listener);
    }

   
    @Override
    public void setDragListener(DragListener listener) {
        layout.getPanel().setDragListener(listener);
    }

    
    @Override
    public void setCursor(int cursor) {
        layout.getPanel().setCursor(cursor);
    }
    
    
    @Override
    public void setName(String name) {
        layout.setName(name);
    }
    
    
    @Override
    public void setSizeGetter(SizeProvider sizeGetter) {
        layout.setSizeGetter(sizeGetter);
    }
    
    
    /**
     * Depth-first search. This view's own id is checked first, then the children from last added
     * to first, and the first match wins. If two subtrees share an id, the one added most recently
     * is found.
     */
    @Override
    public ViewObject findViewById(int id) {
        if(getViewId() == id) return this;
        
        for(int i = children.size() - 1; i >= 0; i--) {
            ViewObject view = children.get(i);                 
            ViewObject ret = view.findViewById(id);
            if(ret != null) {
                return ret;
            }
        }
        return null;   
    }

   
    @Override
    public List<ViewObject> getChildren() {
        return children;
    }
    
    @Override
    public ViewObject getParent() {
        return parent;
    }
    
    /**
     * Only a real change is applied, and it is mirrored onto the helper's panel view when one
     * exists.
     */
    @Override
    public void setParent(ViewObject parent) {
        if(this.parent != parent) {
            this.parent = parent;
            LayoutContainer cp = layout.getPanelView();
            if(cp != null) {
                cp.setParent(parent);
            }
        }
    }
    
    @Override
    public void setKeyListener(KeyEventListener keyListener) {
        
    }
    
    /**
     * For example, a helper named "main" gives "FrameLayout[main]"; an empty or missing name gives
     * the display name alone.
     */
    @Override
    public final String toString() {
        String name = this.layout.getName();
        if(StringUtils.isNotEmpty(name)) {
            return getDisplayName() + '[' + this.layout.getName() + ']';
        } else {
            return getDisplayName();
        }
    }

    protected abstract String getDisplayName();

    @Override
    public void setMouseWheelListener(MouseWheelHandler mouseWheelListener) {
        getLayoutRoot().setMouseWheelListener(mouseWheelListener);
    }

    @Override
    public void setForegroundColor(UiColor color) {

    }

    /**
     * A null colour is ignored; otherwise the colour goes to the int overload through getRGB.
     */
    @Override
    public void setBackgroundColor(UiColor color) {
        if(color != null) {
            setBackgroundColor(color.getRGB());
        }
    }

    @Override
    public Layout getOutline() {
        return this;
    }

    
    /**
     * Measurement is left to the helper, which receives the parent's width and height and the
     * layout params.
     */
    @Override
    public Size getExpectedSize(Size size, int parentWidth, int parentHeight, LayoutParams lp) {
        return this.layout.measure(size, parentWidth, parentHeight, lp);
    }

    @Override
    public void setPadding(int top, int left, int bottom, int right) {
    }

    @Override
    public void setOpaque(boolean opaque) {
        layout.getPanel().setOpaque(opaque);
    }

    @Override
    public Layout addTextView(TextViewHost textView) {
        return this.layout.getTextPanel(textView);
    }

    @Override
    public void setOpacity(float alpha) {
        layout.setAlpha(alpha);
    }

    @Override
    public void setUseAlphaImage(boolean useAlphaImage) {
        layout.setUseAlphaImage(useAlphaImage);
    }

    @Override
    public void setHalfAlphaOnPress(boolean halfAlphaOnPress) {
        layout.getPanel().setHalfAlphaOnPress(halfAlphaOnPress);
    }

    /**
     * Returns the Layout2 helper itself as the CustomView context.
     */
    @Override
    public CustomView getContext() {
        return getLayout();
    }
}
