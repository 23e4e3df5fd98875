/*
 * Adapts an AWT Window to the ViewObject interface. Position, size, visibility, opacity,
 * always-on-top, focusability and repaint go straight to the window that getWindow returns.
 * Listener, layout, tag, id and tree methods are final no-ops returning null, 0 or false, so a
 * window acts as a detached root with no parent, children or id. Child views are added through
 * their AWT container, and endLayout validates the window so the added components get laid out.
 */
package unnamed;

import java.awt.Color;
import java.awt.Container;
import java.awt.Window;
import java.util.List;

public abstract class WindowViewBase implements ViewObject {
	protected abstract Window getWindow();

	@Override
	public Layout getOutline() {
		return null;
	}

	@Override
	public void setPadding(int top, int left, int bottom, int right) {
	}

	@Override
	public void setOpaque(boolean opaque) {
		// Applies to the whole window, not to one component: a clear background lets the content's
		// own alpha show.
		getWindow().setBackground(opaque ? null : new Color(0, 0, 0, 0));
	}

	/**
	 * Whole-window translucency through Window.setOpacity. AWT rejects it on a decorated window or
	 * where the platform lacks support.
	 */
	@Override public void setOpacity(float alpha) {
		getWindow().setOpacity(alpha);
	}

	@Override public void setClickListener(ClickListener listener) {

	}

	@Override public void setMouseListener(ViewMouseListener listener) {

	}

	@Override public void setDragListener(DragListener listener) {

	}

	public final void setAlwaysOnTop(boolean alwaysOnTop) {
		getWindow().setAlwaysOnTop(alwaysOnTop);
	}

	public final void setFocusable(boolean focusable) {
		// Controls whether the window can take focus. requestFocus and isFocusable still report
		// false regardless.
		getWindow().setFocusableWindowState(focusable);
	}

	/**
	 * Must be called before the window becomes displayable, because AWT refuses a type change
	 * after that.
	 */
	public final void setUtilityWindow() {
		getWindow().setType(Window.Type.UTILITY);
	}

	public final void setLocation(int x, int y) {
		getWindow().setLocation(x, y);
	}

	@Override public final boolean requestFocus() {
		return false;
	}

	@Override public final void setFocusListener(ViewListener listener) {

	}

	public final boolean isFocusable() {
		return false;
	}

	public final void setBounds(int x, int y, int width, int height) {
		getWindow().setBounds(x, y, width, height);
	}

	public final void setVisible(boolean visible) {
		getWindow().setVisible(visible);
	}

	@Override public final void repaint() {
		getWindow().repaint();
	}

	@Override
	public final Size getPreferredSize() {
		return null;
	}


	@Override
	public final Size fillPreferredSize(Size size) {
		return null;
	}

	@Override
	public final Size getExpectedSize(Size d, int parentWidth, int parentHeight, LayoutParams lp) {
		return null;
	}

	@Override
	public final void setCursor(int cursor) {
	}

	@Override
	public final void setSizeGetter(SizeProvider sizeGetter) {
	}

	@Override
	public final ViewObject findViewById(int id) {
		return null;
	}

	@Override
	public final List<ViewObject> getChildren() {
		// Returns null rather than an empty list, so callers must check before iterating.
		return null;
	}

	@Override
	public final ViewObject getParent() {
		return null;
	}

	@Override
	public final void setParent(ViewObject parent) {

	}

	@Override
	public final int getId() {
		return 0;
	}

	@Override
	public final ViewObject setViewId(int id) {
		// The id is ignored, but this is returned so chained calls keep working.
		return this;
	}

	@Override
	public final int getViewId() {
		return 0;
	}

	@Override
	public final void setLayoutParams(LayoutParams layoutParams) {

	}


	@Override
	public final void setMouseWheelListener(MouseWheelHandler mouseWheelListener) {

	}

	@Override
	public final void setName(String name) {

	}

	@Override
	public final void reLayout() {

	}

	@Override
	public final void setEnabled(boolean enable) {

	}

	@Override
	public final void setForegroundColor(UiColor color) {

	}

	@Override
	public final void setBackgroundColor(UiColor color) {
	}

	@Override
	public final Object getTag() {
		return null;
	}

	@Override
	public final void setTag(Object tag) {

	}


	@Override
	public final void startAnimation(BaseAnimation animation) {

	}

	@Override
	public final void setKeyListener(KeyEventListener keyListener) {

	}

	@Override
	public final void setVisibility(int visibility) {

	}

	@Override
	public final void setUseAlphaImage(boolean useAlphaImage) {

	}

	public final ViewObject findSelf(int id) {
		return this;
	}

	public final int getChildCount() {
		return 0;
	}

	@Override
	public final LayoutParams getLayoutParams() {
		return null;
	}

	@Override
	public final CustomView getContext() {
		return null;
	}

	@Override
	public final int getX() {
		return getWindow().getX();
	}

	@Override
	public final int getY() {
		return getWindow().getY();
	}

	@Override
	public final int getWidth() {
		return getWindow().getWidth();
	}

	@Override
	public final int getHeight() {
		return getWindow().getHeight();
	}

	@Override
	public final boolean isAttached() {
		// Always false, which is why toContainer applied to a window view yields the window
		// itself.
		return false;
	}

	@Override
	public final Container getContainer() {
		return getWindow();
	}

	@Override
	public final Object getNativeComponent() {
		return getWindow();
	}

	/**
	 * Attached views contribute their context panel's container, and detached views contribute
	 * their own. A null view gives null, and addView then skips it.
	 */
	protected static Container toContainer(ViewObject view) {
		if (view == null) {
			return null;
		}
		if (view.isAttached()) {
			return view.getContext().getPanel().getContainer();
		} else {
			return view.getContainer();
		}
	}

	public void beginLayout() {
	}

	public void endLayout() {
		// Validating after additions lays out the newly added components. beginLayout does
		// nothing.
		getWindow().validate();
	}

	public void addView(ViewObject view) {
		Container c = toContainer(view);
		if (c != null) {
			getWindow().add(c);
		}
	}

	@Override
	public boolean removeView(ViewObject view) {
		getWindow().remove(toContainer(view));
		// Returns true in every case.
		return true;
	}

	/**
	 * Screen coordinates of the window, the same values as getX and getY.
	 */
	public int getLeft() {
		return getWindow().getX();
	}

	public int getTop() {
		return getWindow().getY();
	}
}
