/*
 * A key dispatcher whose final dispatchKeyEvent wraps each AWT KeyEvent and returns the subclass's
 * handleKeyEvent result.
 */
package unnamed;

import java.awt.KeyEventDispatcher;
import java.awt.event.KeyEvent;

public abstract class KeyEventHandler implements KeyEventDispatcher {
	public KeyEventHandler() {
		super();
	}

	@Override
	public final boolean dispatchKeyEvent(KeyEvent e) {
		return handleKeyEvent(new KeyEventWrapper(e));
	}

	public abstract boolean handleKeyEvent(KeyEventWrapper key);

}
