package unnamed;

import java.awt.Dimension;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

class ScrollPaneImpl extends JScrollPane {
	final ScrollPane owner;

	ScrollPaneImpl(ScrollPane owner) {
		super();
		this.owner = owner;
	}

	/**
	 * The extent is capped at 5 on a 0..100 range. The orientation goes both to JScrollBar and to
	 * the field used for sizing. JScrollPane's constructor asks for the bars before owner is set,
	 * so those take the cap itself.
	 */
	private JScrollBar newScrollBar(int orientation) {
		AutoHideScrollBar ret = new AutoHideScrollBar(this, orientation, 0,
				owner == null ? 5 : Math.min(5, owner.scrollBarSize), 0, 100, orientation);
		ret.setUnitIncrement(20);
		ret.setOpaque(false);
		return ret;
	}

	@Override
	public JScrollBar createVerticalScrollBar() {
		return newScrollBar(JScrollBar.VERTICAL);
	}

	@Override
	public JScrollBar createHorizontalScrollBar() {
		return newScrollBar(JScrollBar.HORIZONTAL);
	}

	/**
	 * An empty pane uses the layout's size. A LayoutContainer child is measured against 100 by 100
	 * with its params. Any other child reports its own preferred size.
	 */
	@Override
	public Dimension getPreferredSize() {
		if (owner.child == null) {
			return owner.layoutManager.getPreferredSize();
		} else if (owner.child instanceof LayoutContainer) {
			return ((LayoutContainer) owner.child).getLayout2().measure(new Size(),
					100, 100, owner.childParams);
		}
		return owner.child.getPreferredSize();
	}

	/**
	 * Every bounds change re-lays out the owner.
	 */
	@Override
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		owner.reLayout();
	}
}
