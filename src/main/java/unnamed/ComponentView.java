/*
 * Attaches input listeners lazily to the container that getContainer returns. A setter builds its
 * adapter and registers it with the container only on the first call with a non-null listener.
 * Later calls, including null ones, just swap the callback inside the existing adapter, so nothing
 * is registered twice and clearing a callback leaves the adapter attached. Click and mouse-button
 * callbacks share one ClickMouseListener, so whichever setter runs first decides which factory
 * builds it. The dispatch methods forward events to the adapters and do nothing until one exists.
 */
package unnamed;

public abstract class ComponentView extends WidgetView implements ItemListener {
	protected ClickMouseListener mouseListener;
	protected MoveListener mouseMotionListener;
	protected ViewKeyListener keyListener;
	private MouseWheelHandler wheelListener;

	@Override
	public void setClickListener(ClickListener listener) {
		if (mouseListener != null) mouseListener.setClickListener(listener);
		else if (listener != null) {
			mouseListener = createMouseListener(listener);
			getContainer().addMouseListener(mouseListener);
		}
	}

	/**
	 * Factory hook that subclasses can override. It runs only when setClickListener gets a
	 * non-null listener and no mouse adapter exists yet.
	 */
	protected ClickMouseListener createMouseListener(ClickListener listener) {
		return new ClickMouseListener(this, listener);
	}

	@Override
	public final void setDragListener(DragListener listener) {
		if (mouseMotionListener != null) mouseMotionListener.setDragListener(listener);
		else if (listener != null) {
			mouseMotionListener = createMouseMotionListener(listener);
			getContainer().addMouseMotionListener(mouseMotionListener);
		}
	}

	/**
	 * Runs once, for the first non-null drag listener, and the adapter it returns stays registered
	 * from then on.
	 */
	protected MoveListener createMouseMotionListener(DragListener listener) {
		return new MoveListener(this, listener);
	}

	/**
	 * Shares the adapter with setClickListener: if a click listener created it first, this call
	 * only installs the mouse callback on that adapter.
	 */
	@Override
	public final void setMouseListener(ViewMouseListener listener) {
		if (mouseListener != null) mouseListener.setMouseListener(listener);
		else if (listener != null) {
			mouseListener = createMouseButtonListener(listener);
			getContainer().addMouseListener(mouseListener);
		}
	}

	protected ClickMouseListener createMouseButtonListener(ViewMouseListener listener) {
		return new ClickMouseListener(this, listener);
	}

	@Override
	public final void setKeyListener(KeyEventListener listener) {
		if (keyListener != null) keyListener.setKeyListener(listener);
		else if (listener != null) {
			keyListener = new ViewKeyListener(this, listener);
			getContainer().addKeyListener(keyListener);
		}
	}

	@Override
	public void setMouseWheelListener(MouseWheelHandler mouseWheelListener) {
		// Each call replaces the handler registered by the previous call.
		getContainer().removeMouseWheelListener(wheelListener);
		wheelListener = mouseWheelListener;
		getContainer().addMouseWheelListener(mouseWheelListener);
	}

	@Override
	public void dispatchPress(MouseEventInfo e) {
		if (mouseListener != null) mouseListener.dispatchPress(e);
	}

	@Override
	public void dispatchRelease(MouseEventInfo e) {
		if (mouseListener != null) mouseListener.dispatchRelease(e);
	}

	@Override
	public void dispatchMove(MouseEventInfo e) {
		// Moves reach the motion adapter only after setDragListener has been called with a
		// non-null listener.
		if (mouseMotionListener != null) mouseMotionListener.move(e);
	}

}
