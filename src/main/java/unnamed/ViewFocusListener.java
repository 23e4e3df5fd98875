/*
 * Passes AWT focus changes to the ViewListener, always naming the view given at construction
 * rather than the event source.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * forwards AWT focus events of a view to a ViewListener.
 */
public class ViewFocusListener implements FocusListener {
	private final ViewObject view;
	private final ViewListener listener;

	public ViewFocusListener(ViewObject view, ViewListener listener) {
		this.view = view;
		this.listener = listener;
	}

	@Override
	public void focusGained(FocusEvent e) {
		listener.onFocusGained(view);
	}

	@Override
	public void focusLost(FocusEvent e) {
		listener.onFocusLost(view);
	}

}
