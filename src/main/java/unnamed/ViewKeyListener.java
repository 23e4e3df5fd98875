/*
 * Each AWT key callback builds a KeyEventInfo with the bound view, event id, time, modifiers and
 * key code, and passes it on when a listener is set; setKeyListener replaces the listener or
 * clears it with null. Listener exceptions are not caught here.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * 描述：将视图的KeyEvent转换为KeyEventInfo并转发给KeyEventListener<br>
 */
public class ViewKeyListener implements KeyListener {
	private KeyEventListener listener = null;
	private final ViewObject view;

	public ViewKeyListener(ViewObject view, KeyEventListener listener) {
		this.view = view;
		this.listener = listener;
	}

	public void setKeyListener(KeyEventListener keyListener) {
		this.listener = keyListener;
	}

	@Override
	public void keyTyped(KeyEvent e) {
		KeyEventListener mlistener = listener;
		if (mlistener != null) {
		    mlistener.onKeyTyped(toKeyEventInfo(e));
		}
	}

	@Override
	public void keyPressed(KeyEvent e) {
		KeyEventListener mlistener = listener;
		if (mlistener != null) {
		    mlistener.onKeyPressed(toKeyEventInfo(e));
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
		KeyEventListener mlistener = listener;
		if (mlistener != null) {
		    mlistener.onKeyReleased(toKeyEventInfo(e));
		}
	}

	private KeyEventInfo toKeyEventInfo(KeyEvent e) {
	    // No key character is copied, and for typed events AWT reports VK_UNDEFINED as the key
	    // code.
	    return new  KeyEventInfo(this.view, e.getID(), e.getWhen(), e.getModifiers(), e.getKeyCode());
	}
}
