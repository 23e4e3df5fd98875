/*
 * A JScrollBar that paints only while show is set. Each setValue shows it again. When the scroll
 * pane's autoHide is on, it also triggers a lazily made ThrottledTask (600L) that runs
 * HideScrollBarTask, which clears show. Its thickness comes from the pane's scrollBarSize.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JScrollBar;

/** 滚动条
 * 
 *
 */
class AutoHideScrollBar extends JScrollBar {
	private transient ThrottledTask lazyLoading;
	boolean show = true;
	/**
	 * Taken from the last constructor argument, apart from the one given to JScrollBar, and it
	 * decides which dimension getPreferredSize replaces.
	 */
	final int orientation;
	final ScrollPaneImpl owner;

	AutoHideScrollBar(ScrollPaneImpl owner, int orientation, int value, int extent, int min, int max, int orientation1) {
		super(orientation, value, extent, min, max);
		this.owner = owner;
		this.orientation = orientation1;
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension dim = super.getPreferredSize();
		if (JScrollBar.VERTICAL == orientation) {
			dim.width = owner.owner.scrollBarSize;
		} else {
			dim.height = owner.owner.scrollBarSize;
		}
		return dim;
	}

	@Override
	public void setValue(int value) {
		if (owner.owner.autoHide) {
			if (lazyLoading == null) {
				lazyLoading = new ThrottledTask(600L, new HideScrollBarTask(this));
			}
			lazyLoading.trigger();
		}
		if (!show) {
			show = true;
			repaint();
		}
		super.setValue(value);
	}

	@Override
	public void paint(Graphics g) {
		if (show) {
			super.paint(g);
		}
	}
}
