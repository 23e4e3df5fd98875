/*
 * Dims the label to half opacity while a mouse button is held, restores full opacity on release,
 * and repaints each time.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverAlphaListener extends MouseAdapter {
	final LabelView view;

	HoverAlphaListener(LabelView labelView) {
		this.view = labelView;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		view.label.setAlpha(0.5f);
		view.label.repaint();
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		view.label.setAlpha(1);
		view.label.repaint();
	}
}
