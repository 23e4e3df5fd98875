/*
 * Base for views that wrap one AWT Container returned by getContainer. Geometry, font, colours,
 * focus, cursor, name, enabled state, visibility and repaint go straight to that container. It has
 * no children: getChildren returns null, removeView returns false and findViewById matches only
 * its own id. It keeps its own id, parent link and the last animation it started. isAttached is
 * false and getLayout is null, unlike LayoutView.
 */
package unnamed;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.border.EmptyBorder;

/**
 * 通用的AWT组件控件
 */
public abstract  class WidgetView extends ViewBase
        implements TextViewHost, ViewHandle {

    /**
     * Held here rather than on the container. It defaults to 0, so findViewById(0) matches before
     * any id is set.
     */
    private int viewId;

    private ViewObject parent;
    /**
     * The last animation started, cancelled when a new one starts.
     */
    private AnimationTask animation = null;
    
    @Override
    public int getX() {
        return getContainer().getX();
    }


    @Override
    public int getY() {
       return getContainer().getY();
    }

    
    @Override
    public int getWidth() {
        return getContainer().getWidth();
    }

   
    @Override
    public int getHeight() {
       return getContainer().getHeight();
    }
    
   
    @Override
    public void setFont(FontWrapper font) {
        getContainer().setFont(font.font);
    }

   
    @Override
    public void setForegroundColor(UiColor color) {
        getContainer().setForeground(color);
    }
    
        
    
    /**
     * Each non-null call adds one more AWT focus listener, and earlier ones stay registered. A
     * null listener is ignored.
     */
    @Override
    public void setFocusListener(ViewListener listener) {
        if(listener != null) {
            getContainer().addFocusListener(new ViewFocusListener(this, listener));
        }
    }

    
    /**
     * Returns true once focus has been requested, whether or not the container actually receives
     * it.
     */
    @Override
    public boolean requestFocus() {
        getContainer().requestFocus();
        return true;
    }

    
    /**
     * A new Size is built on every call; fillPreferredSize writes into the Size the caller passes
     * instead.
     */
    @Override
    public Size getPreferredSize() {
        return new Size(getContainer().getPreferredSize());
    }

   
    @Override
    public Size fillPreferredSize(Size result) {
        Dimension size = getContainer().getPreferredSize();
        result.width = size.width;
        result.height = size.height;
        return result;
    }
    
    
    /**
     * A container that implements SizeCalculator measures itself using the parent dimensions and
     * params. Any other container reports its preferred size, and those arguments are ignored.
     */
    @Override
    public Size getExpectedSize(Size result,
                                int parentWidth, int parentHeight,
                                LayoutParams layoutParams) {
        Container container = getContainer();
        if(container instanceof SizeCalculator) {
            return ((SizeCalculator)container).
                    getExpectedSize(result, parentWidth, parentHeight, layoutParams);
        } else {
            Dimension size = container.getPreferredSize();
            result.width = size.width;
            result.height = size.height;
            return result;
        }
        
    }
    
    
    @Override
    public void setEnabled(boolean enable) {
       getContainer().setEnabled(enable);
    }

    @Override
    public final boolean isAttached() {
        return false;
    }

    public final Layout2 getLayout() {
        return null;
    }
    
    @Override
    public void repaint() {
        getContainer().repaint();
    }

   
    /**
     * Only 0 shows the container; any other value hides it. The raw value is also stored in the
     * inherited state field.
     */
    @Override
    public void setVisibility(int visibility) {
        state = visibility;
        getContainer().setVisible(visibility == 0 ? true : false);
    }

    
    /**
     * The container is what a LayoutView parent passes to its helper's removeChild.
     */
    @Override
    public Object getNativeComponent() {
        return getContainer();
    }
    
    
    @Override
    public void setText(String text) {
    }
    
    @Override
    public String getText() {
        return null;
    }

    
    /**
     * A null animation is ignored. Otherwise the previous task is cancelled first, and the new
     * AnimationTask runs on an executor from ExecutorFactory.createSingleThread.
     */
    @Override
    public void startAnimation(BaseAnimation animation) {
        if(animation != null) {
            if(this.animation != null) {
                this.animation.cancel();
            }
            ExecutorFactory.createSingleThread()
                    .execute(this.animation = new AnimationTask(animation, getContainer()));
        }
        
    }
    
    
    @Override
    public void setKeyListener(KeyEventListener keyListener) {
        
    }

    
    @Override
    public void setMouseListener(ViewMouseListener listener) {
    }

    
    @Override
    public void setDragListener(DragListener listener) {
    }

   
    @Override
    public void setCursor(int cursor) {
        // The int is passed to java.awt.Cursor as a cursor type constant.
        getContainer().setCursor(new Cursor(cursor));
    }
    
    @Override
    public void setSizeGetter(SizeProvider sizeGetter) {

    }
    
    @Override
    public ViewObject findViewById(int id) {
        return viewId == id ? this : null;
    }

    /**
     * Returns null rather than an empty list, so callers that walk children have to check for it.
     */
    @Override
    public List<ViewObject> getChildren() {
        return null;
    }

   
    @Override
    public ViewObject getParent() {
        return parent;
    }

   
    @Override
    public void setParent(ViewObject parent) {
        // Only stored here; nothing is forwarded to the container.
        this.parent = parent;
    }

   
    @Override
    public boolean removeView(ViewObject view) {
        return false;
    }

   
    @Override
    public void setName(String name) {
        getContainer().setName(name);
    }
    
    
    @Override
    public ViewObject setViewId(int id) {
        viewId = id;
        return this;
    }

   
    @Override
    public int getViewId() {
        return viewId;
    }

    
    @Override
    public void setBackgroundColor(UiColor color) {
        getContainer().setBackground(color);
    }

    @Override
    public void setMaxLines(int linesMax) {
    }

    @Override
    public void reLayout() {
        // do nothing
    }

    @Override
    public void setHorizontalAlignment(int alignment) {

    }

    @Override
    public void setVerticalAlignment(int alignment) {

    }

    /**
     * Padding applies only to JComponent containers, set as an EmptyBorder that replaces any
     * existing border; other containers ignore it.
     */
    @Override
    public void setPadding(int top, int left, int bottom, int right) {
        Container container = getContainer();
        if (container instanceof JComponent) {
            ((JComponent) container).setBorder(new EmptyBorder(top, left, bottom, right));
        }
    }

    @Override
    public void setOpaque(boolean opaque) {
        Container container = getContainer();
        if(container instanceof JComponent) {
            ((JComponent)container).setOpaque(opaque);
        }
    }

    @Override
    public void setOption(int option) {
        // nothing to do
    }

    @Override
    public CustomView getContext() {
        // Returns getLayout(), which is always null here.
        return getLayout();
    }
}
