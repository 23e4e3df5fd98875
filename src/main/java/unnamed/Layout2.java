/*
 * Positions child views inside an AWT container without a layout manager, and is itself a custom
 * view that other Layout2 instances can nest. A child is either a custom view, which shares this
 * layout's container and places its own children, or a plain container added directly as a
 * component. Offsets passed to layoutView are relative to this layout and shifted by its x and y
 * into container coordinates. Resizes flow from setBounds or componentResized into requestLayout,
 * which runs onLayout on the UI thread. Subclasses override onLayout and measure.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.ArrayList;

public class Layout2 implements CustomView, ComponentListener {

  /**
   * Kept in insertion order from insertItem; removeChildAt indexes into it.
   */
  protected ArrayList<LayoutChild> children = new ArrayList<LayoutChild>();
  protected boolean dirty;
  /**
   * Holds the child components; nested custom views receive this same container, so a whole tree
   * of layouts places its components in one container.
   */
  protected Container container;
  /**
   * x and y are this layout's offset within container and are added to every child position in
   * layoutView and layoutContainer.
   */
  protected int width, height, x, y;
  private String name = "";
  private Object parentLayout;
  private CachedImage backImage;
  /**
   * Background ARGB; -1 has alpha byte 0xff, so repaintParent treats the default as opaque.
   */
  private int color = -1;
  /**
   * Created lazily by getPanel or getTextPanel; until then, color and image setters only store
   * state, and the alpha setters do nothing.
   */
  private LayoutContainer view = null;
  private byte backImageMode = 0;
  private BoundsListener sizeListener;
  private int id;
  private BackgroundDrawer backGroundPainter, backGroundPainterOuter;
  /**
   * When set, replaces measure in getPreferredSize and getPreferredSizeInsets.
   */
  private SizeProvider sizeGetter;
  private Layout layout;
  private UiBuilder ui;
  protected final Size tempSize = new Size();

  /**
   * @param layout the layout to set
   */
  public void setLayout(Layout layout) {
    this.layout = layout;
  }

  /**
   * @return the layout
   */
  public Layout getLayout() {
    return layout;
  }


  /**
   * @param ui the ui to set
   */
  public void setUi(UiBuilder ui) {
    this.ui = ui;
  }


  /**
   * @return the ui
   */
  public UiBuilder getUi() {
    return ui;
  }

  public byte getBackImageMode() {
    return backImageMode;
  }

  public void setBackImageMode(byte backImageMode) {
    this.backImageMode = backImageMode;
  }

  @Override
  public int getX() {
    return x;
  }

  @Override
  public int getY() {
    return y;
  }

  @Override
  public Container getContainer() {
    return container;
  }

  @Override
  public Size measure(Size size, int parentWidth, int parentHeight, LayoutParams lp) {
    // Ignores the parent's size and the layout params; a subclass that needs them overrides this
    // overload.
    return measure(size);
  }

  public Layout2() {
    height = width = y = x = 0;
  }

  /**
   * 设置名字方便调试
   * 
   * @param name
   */
  public void setName(String name) {
    if (name != null)
      this.name = name;
  }

  public String getName() {
    return name;
  }

  /**
   * 作为主布局
   */
  public void attachTo(Container container) {
    // A null layout manager leaves all positioning to this class, and the listener lets
    // componentResized resize this root layout along with the container.
    container.setLayout(null);
    container.addComponentListener(this);
    setContainer(container);
  }

  // Moves all child components from the old container to the new one
  @Override
  public void setContainer(Container container2) {
    // The thread check runs only when ui is set.
    if (ui != null && !ui.isInUiThread())
      throw new RuntimeException("need run in ui Thread");
    // A custom child recurses so its own components move as well; a plain child's component is
    // removed from the old container and added to the new one.
    if (container != container2) {
      for (int i = 0; i < children.size(); i++) {
        LayoutChild item = children.get(i);
        if (item.isCustom())
          item.getCustomView().setContainer(container2);
        else {
          Container mcontainer = item.getContainer();
          Container temp = container;
          if (temp != null)
            temp.remove(mcontainer);
          if (container2 != null)
            container2.add(mcontainer);
        }
      }
      // Assigned after the loop, because the loop still removes components from the old container.
      container = container2;
    }
  }

  /**
   * 添加一个子视图,放在最后
   * 
   * @param viewHandle
   * @return
   */
  public int addChild(ViewHandle viewHandle) {
    return addChildAt(viewHandle, this.children.size(), null);
  }

  public int addChild(ViewHandle viewHandle, LayoutParams layoutParams) {
    return addChildAt(viewHandle, this.children.size(), layoutParams);
  }

  private void addItem(LayoutChild item) {
    if (item.isCustom()) {
      CustomView mLayout = item.getCustomView();
      // A custom child shares this layout's container, which may still be null before attachTo.
      mLayout.setContainer(container);
      mLayout.setParentLayout(this);
    } else {
      if (container != null) {
        container.add(item.getContainer());
      }
    }
  }

  // Out-of-range positions append to the end; returns the actual index
  private int insertItem(LayoutChild item, int position) {
    try {
      // Example: with 3 children, position 5 or -1 appends and returns 3, while position 1 inserts
      // there and returns 1.
      if (position < 0 || position > children.size()) {
        children.add(item);
        return children.size() - 1;
      } else
        children.add(position, item);
    } finally {
      dirty = false;
    }
    return position;
  }

  protected LayoutParams createLayoutParams() {
    return null;
  }

  /**
   * @param iview 在UI线程运行
   */
  public int addChild(ViewObject iview, CustomView layout, int position, LayoutParams layoutParams) {
    // Once a container is set, ui must be set as well.
    if (container != null && !ui.isInUiThread()) {
      throw new RuntimeException("need run in ui Thread");
    }
    if (layout != null) {
      if (layoutParams == null)
        layoutParams = createLayoutParams();
      LayoutChild item = new LayoutChild(iview, layout, layoutParams);
      addItem(item);
      return insertItem(item, position);
    }
    return -1;
  }

  public int addChildContainer(ViewObject iview, Container container, int position,
      LayoutParams layoutParams) {
    if (this.container != null && !ui.isInUiThread()) {
      throw new RuntimeException("need run in ui Thread");
    }
    if (container != null) {
      if (layoutParams == null)
        layoutParams = createLayoutParams();
      LayoutChild item = new LayoutChild(iview, container, layoutParams);
      addItem(item);
      return insertItem(item, position);
    }
    return -1;
  }

  public int addChildAt(ViewHandle viewHandle, int position, LayoutParams layoutParams) {
    if (viewHandle != null) {
      // Attached handles are added as custom views through getContext and others as their AWT
      // container; iview is null for handles that are not ViewObject.
      ViewObject iview = (viewHandle instanceof ViewObject ? (ViewObject) viewHandle : null);
      if (viewHandle.isAttached())
        return addChild(iview, viewHandle.getContext(), position, layoutParams);
      else
        return addChildContainer(iview, viewHandle.getContainer(), position, layoutParams);
    }
    return -1;
  }

  private void detachObject(Object obj) {
    if (obj != null) {
      // Nothing is detached while this layout has no container.
      if (container != null) {
        if (obj instanceof Layout2) {
          Layout2 mLayout = (Layout2) obj;
          mLayout.parentLayout = null;
          // setContainer(null) takes the nested layout's components out of the shared container.
          mLayout.setContainer((Container) null);
        } else {
          try {
            // Any other view is cast to Component; failures are logged and not rethrown.
            container.remove((Component) obj);
          } catch (Throwable e) {
            Log.error("Layout", e);
          }
        }
      }
    }
  }

  /**
   * @param ctl a visual View
   * @return successed?
   */
  public boolean removeChild(Object ctl) {

    // ui must be set.
    if (!ui.isInUiThread())
      throw new RuntimeException("need run in ui Thread");
    for (int i = 0; i < children.size(); i++) {
      LayoutChild item = children.get(i);
      // Matches by identity, and only the first match is removed.
      if (item.getView() == ctl) {
        children.remove(i);
        detachObject(ctl);
        return true;
      }
    }
    return false;
  }

  /**
   * 
   * @param id
   * @return remove resault
   */
  public Object removeChildAt(int id) {
    if (id < children.size()) {
      LayoutChild item = children.remove(id);
      detachObject(item.getView());
      return item.getView();
    }
    return null;
  }


  public void removeAll() {
    if (!ui.isInUiThread())
      throw new RuntimeException("need run in ui Thread");
    // Removing from the end keeps the indexes still to be visited valid.
    for (int i = children.size() - 1; i >= 0; i--) {
      removeChildAt(i);
    }
  }



  public final Dimension getPreferredSize() {
    if (sizeGetter != null)
      return sizeGetter.getSize();
    // measure's Size is returned where a Dimension is expected, so subclass measurements answer
    // AWT preferred-size queries.
    return measure(new Size());
  }

  @Override
  public Size measure(Size size) {
    // The base layout has no content and reports 0 by 0.
    size.width = size.height = 0;
    return size;
  }

  public final Size getPreferredSizeInsets() {
    if (sizeGetter != null)
      return sizeGetter.getSize();
    return measure(new Size());
  }


  public final void requestLayout() {
    // Off the UI thread, the layout is posted as a LayoutRelayout and runs later; ui must be set.
    if (!ui.isInUiThread()) {
      ImageUtils.runOnUiThread(new LayoutRelayout(this));
      return;
    }
    doLayout();
  }

  protected void onLayout() {}

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  @Override
  public void setBounds(int x, int y, int width, int height) {
    // The listener gets the old and new width and height before the fields change.
    if (sizeListener != null)
      sizeListener.onBoundsChanged(this.width, this.height, width, height);
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    // Layout runs even when the bounds are unchanged.
    requestLayout();
  }

  public int getChildX(ViewHandle viewHandle) {
    // The subtraction applies to both branches, so a custom view's x is also made relative to
    // this layout.
    return (viewHandle.isAttached() ? viewHandle.getContext().getX() : viewHandle.getContainer()
        .getX()) - this.x;
  }

  /**
   * @param target
   * @param x
   * @param y
   * @param width
   * @param height
   */
  protected void layoutContainer(Container target, int x, int y, int width, int height) {
    if (container != null) {
      // Example: with this layout at (10, 20), a child placed at (5, 5) gets container bounds at
      // (15, 25).
      target.setBounds(x + this.x, y + this.y, width, height);
      // A target used as a root through attachTo lists its Layout2 as a component listener, and
      // that layout is resized at once to fill the target from (0, 0). Its later componentResized
      // then finds the same size and skips a second layout.
      ComponentListener[] listeners = target.getComponentListeners();
      if (listeners != null && listeners.length > 0) {
        for (int i = 0; i < listeners.length; i++) {
          if (listeners[i] instanceof Layout2) {
            Layout2 mLayout = (Layout2) listeners[i];
            mLayout.setBounds(0, 0, width, height);
          }
        }
      }
    }
  }

  /**
   * @param viewHandle
   * @param x
   * @param y
   * @param width
   * @param height
   */
  protected void layoutView(ViewHandle viewHandle, int x, int y, int width, int height) {
    if (viewHandle.isAttached()) {
      // Custom views share the container, so they also receive container coordinates.
      viewHandle.getContext().setBounds(x + this.x, y + this.y, width, height);
    } else {
      layoutContainer(viewHandle.getContainer(), x, y, width, height);
    }
  }

  @Override
  public void componentResized(ComponentEvent e) {
    Component component = e.getComponent();
    int w = component.getWidth(), h = component.getHeight();
    // Skips the relayout when the size already matches, for example after layoutContainer has set
    // it.
    if (w != width || h != height)
      setBounds(0, 0, component.getWidth(), component.getHeight());
  }

  @Override
  public void componentMoved(ComponentEvent e) {

  }

  @Override
  public void componentShown(ComponentEvent e) {

  }

  @Override
  public void componentHidden(ComponentEvent e) {

  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "@" + hashCode() + "." + name;
  }

  public void setBackImage(CachedImage img) {
    // Repaints only on an actual change, and only once a panel exists.
    if (img != backImage) {
      backImage = img;
      if (view != null) {
        view.repaint();
      }
    }
  }

  public void setBackImageByPath(String path) {
    setBackImage(ImageUtils.loadRawImage(ui, path));
  }

  public void setColorInt(int color) {
    if (this.color != color) {
      this.color = color;
      if (view != null) {
        view.setBackgroundColor(color);
        view.repaint();
      }
    }
  }

  /**
   * @param color the color to set
   */
  public void setColor(UiColor color) {
    // Unlike setColorInt, this always stores the color and repaints, even when it is the same
    // color.
    this.color = color.getRGB();
    if (view != null) {
      view.setBackgroundColor(this.color);
      view.repaint();
    }
  }

  @Override
  public LayoutContainer getPanel() {
    if (view == null) {
      LayoutContainer panel = new LayoutContainer(this);
      // The background color is applied only if no back image is set at creation time.
      if (backImage == null)
        panel.setBackgroundColor(color);
      view = panel;
    }
    return view;
  }

  public LayoutContainer getTextPanel(TextViewHost textView) {
    // This shares view with getPanel, so whichever of the two runs first decides the panel type.
    if (view == null) {
      LayoutContainer panel = new TextViewWrapper(this, textView);
      if (backImage == null)
        panel.setBackgroundColor(color);
      view = panel;
    }
    return view;
  }

  public void repaintParent() {
    Container p = container;
    if (p != null) {
      // 具有透明度就刷新父窗口
      if (view != null && (color & 0xff000000) != 0xff000000) {
        Container p2 = p.getParent();
        if (p2 != null)
          p2.repaint();
      } else
        p.repaint();
    }
  }

  @Override
  public boolean isCustom() {
    // Parents treat this as a custom view and hand it their container instead of adding it as a
    // component; getComponent returns null to match.
    return true;
  }

  @Override
  public Layout2 getLayoutView() {
    return this;
  }

  @Override
  public Container getComponent() {
    return null;
  }

  public CachedImage getBackImage() {
    return backImage;
  }

  /**
   * @param sizeListener 尺寸变化时的监听器
   */
  public void setSizeListener(BoundsListener sizeListener) {
    this.sizeListener = sizeListener;
  }

  @Override
  public Object getObject() {
    return this;
  }

  public final void setId(int id) {
    this.id = id;
  }

  public final int getId() {
    return id;
  }

  public void setBorder(UiColor color, int width) {
    // A null color clears the painter; otherwise a SimpleBorderPainter replaces any current one.
    if (color != null)
      this.setBackGroundPainter(new SimpleBorderPainter(color, width));
    else
      backGroundPainter = null;
  }

  public BackgroundDrawer getBackGroundPainterOuter() {
    return backGroundPainterOuter;
  }

  public BackgroundDrawer getBackGroundPainter() {
    return backGroundPainter;
  }

  public void setBackGroundPainter(BackgroundDrawer backGroundPainter) {
    this.backGroundPainter = backGroundPainter;
  }

  public void setSizeGetter(SizeProvider sizeGetter) {
    this.sizeGetter = sizeGetter;
  }

  public final void doLayout() {
    try {
      // Errors from onLayout or the listener are logged and not rethrown, so they never reach the
      // caller or the posted UI-thread task.
      onLayout();
      if (sizeListener != null)
        sizeListener.onBoundsChanged();
    } catch (Throwable e) {
      Log.error("Layout", e);
    }
  }

  public LayoutContainer getPanelView() {
    return view;
  }

  @Override
  public void setParentLayout(CustomView parent) {
    this.parentLayout = parent;
  }

  public void setAlpha(float alpha) {
    // Has no effect before the panel exists, and the value is not kept for later.
    if (view != null) {
      view.setOpacity(alpha);
    }
  }

  public void setUseAlphaImage(boolean useAlphaImage) {
    if (view != null) {
      view.setUseAlphaImage(useAlphaImage);
    }
  }

}
