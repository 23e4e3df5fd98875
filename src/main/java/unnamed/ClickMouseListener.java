/*
 * Adapts AWT mouse events on one view into MouseEventInfo, using screen coordinates, and forwards
 * them to an optional ClickListener and an optional ViewMouseListener. Both listeners can be
 * swapped at any time; each call reads the field into a local first, so the null check and the
 * call use the same instance. Every listener call is wrapped so an exception is logged instead of
 * reaching the AWT event thread.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * 描述：接收onClick事件，保证在onMouseRelease之前发生<br>
 */
public class ClickMouseListener implements MouseListener {

	private ClickListener clickListener = null;
	private ViewMouseListener mouseListener = null;
	private final ViewObject view;

	public ClickMouseListener(ViewObject view) {
		this.view = view;
	}

	public ClickMouseListener(ViewObject view, ClickListener clickListener) {
		this.view = view;
		this.clickListener = clickListener;
	}

	public ClickMouseListener(ViewObject view, ViewMouseListener listener) {
		this.view = view;
		this.mouseListener = listener;
	}

	public static MouseEventInfo toEventInfo(ViewObject view, MouseEvent e) {
		return new MouseEventInfo(view, e.getButton(), e.getXOnScreen(),
				e.getYOnScreen(), e.getModifiers());
	}

	public void setClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * AWT click events are ignored; clicks are raised from the release in dispatchRelease instead.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
		MouseEventInfo mouseEvent = toEventInfo(view, e);
		dispatchPress(mouseEvent);
	}

	/**
	 * Public so callers holding a MouseEventInfo can inject a press without an AWT event.
	 */
	public void dispatchPress(MouseEventInfo mouseEvent) {
		ViewMouseListener mlistener = mouseListener;
		if (mlistener != null) {
			try {
				mlistener.onMousePress(mouseEvent);
			} catch (Throwable ex) {
				Log.error("ClickMouseListener", ex);
			}
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		MouseEventInfo event = toEventInfo(view, e);
		dispatchRelease(event);
	}

	public void dispatchRelease(MouseEventInfo event) {
		// Every release reports a click; the ClickListener gets the view, not the event.
		ClickListener mClickListener = this.clickListener;
		if (mClickListener != null) {
			try {
				mClickListener.onClick(view);
			} catch (Throwable ex) {
				Log.error("ClickMouseListener", ex);
			}
		}
		ViewMouseListener mlistener = mouseListener;
		if (mlistener != null) {
			// onClick and onMouseRelease share one try block, so if onClick throws, onMouseRelease
			// is not called for that release.
			try {
				mlistener.onClick(event);
				mlistener.onMouseRelease(event);
			} catch (Throwable ex) {
				Log.error("ClickMouseListener", ex);
			}
		}
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		ViewMouseListener mlistener = this.mouseListener;
		if (mlistener != null) {
			try {
				mlistener.onMouseEnter(toEventInfo(view, e));
			} catch (Throwable ex) {
				Log.error("ClickMouseListener", ex);
			}
		}
	}

	@Override
	public void mouseExited(MouseEvent e) {
		ViewMouseListener mlistener = this.mouseListener;
		if (mlistener != null) {
			try {
				mlistener.onMouseExit(toEventInfo(view, e));
			} catch (Throwable ex) {
				Log.error("ClickMouseListener", ex);
			}
		}
	}

	public void setMouseListener(ViewMouseListener mouseListener) {
		this.mouseListener = mouseListener;
	}

}
