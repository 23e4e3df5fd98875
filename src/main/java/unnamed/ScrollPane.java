/*
 * Shows one child view, plus an optional column header, in a scrolling Swing pane whose horizontal
 * bar is off by default. The child goes into a Layout from the UiBuilder, and that layout's root
 * container becomes the viewport view. SizeCalculator2 supplies the layout's preferred size.
 * Click, button and drag listeners are all routed through one shared ScrollMouseListeners.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;

/** 滚动面板
 * 
 *
 */
public class ScrollPane extends ComponentView implements ViewGroupNode {

	private final JScrollPane scrollPane;
	ViewObject child;
	private ViewObject headCtr;
	Layout layoutManager;
	/**
	 * The thickness that AutoHideScrollBar.getPreferredSize applies; it starts as the builder's
	 * scaled value of 20.
	 */
	int scrollBarSize;
	/**
	 * Params of the current child, starting as (-2, -2). ScrollPaneImpl passes them when it
	 * measures a LayoutContainer child.
	 */
	LayoutParams childParams = new LayoutParams(-2, -2);
	/**
	 * While true, each scroll bar value change schedules that bar to hide.
	 */
	boolean autoHide = true;
	ScrollMouseListeners clickMouseListener;

	public ScrollPane(ViewObject c, LayoutParams layoutParams, UiBuilder factory) {
		scrollBarSize = factory.scaleFont(20);
		layoutManager = factory.createStyleFactory();
		layoutManager.setSizeGetter(new SizeCalculator2(this));
		scrollPane = new ScrollPaneImpl(this);
		scrollPane.setBorder(null);
		scrollPane.setOpaque(false);
		scrollPane.getViewport().setOpaque(false);
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		// This must come after the pane is built, because reLayout puts the layout root into the
		// pane's viewport.
		addView(c, layoutParams);
		initListeners();
	}

	/**
	 * clickMouseListener is built first, because the create* overrides below return null until it
	 * exists.
	 */
	private void initListeners() {
		clickMouseListener = new ScrollMouseListeners(this);
		setClickListener(new EmptyClickListener(this));
		setDragListener(new EmptyMoveListener(this));
	}

	@Override
	public void setBackgroundColor(UiColor background) {
		super.setBackgroundColor(background);
		if (layoutManager != null && layoutManager.getLayoutRoot() != null) {
			layoutManager.getLayoutRoot().setBackgroundColor(background);
		}
	}

	/**
	 * Reuses the shared click listener and rebinds its target instead of creating a new one. It
	 * returns null before initListeners has run.
	 */
	@Override
	protected ClickMouseListener createMouseListener(ClickListener listener) {
		ClickMouseListener ret = null;
		if (clickMouseListener != null) {
			ret = clickMouseListener.getClickListener();
			ret.setClickListener(listener);
		}
		return ret;
	}

	/**
	 * Shares the same ClickMouseListener as createMouseListener and swaps only its mouse callback.
	 */
	@Override
	protected ClickMouseListener createMouseButtonListener(ViewMouseListener listener) {
		ClickMouseListener ret = null;
		if (clickMouseListener != null) {
			ret = clickMouseListener.getClickListener();
			ret.setMouseListener(listener);
		}
		return ret;
	}

	@Override
	protected MoveListener createMouseMotionListener(DragListener listener) {
		MoveListener ret = null;
		if (clickMouseListener != null) {
			ret = clickMouseListener.getMoveListener();
			ret.setDragListener(listener);
		}
		return ret;
	}

	/**
	 * Checks this view's own ids first, then the child, then the header, and returns the first
	 * match.
	 */
	@Override
	public ViewObject findViewById(int id) {
		ViewObject v = super.findViewById(id);
		if (v == null && child != null) {
			v = child.findViewById(id);
		}
		if (v == null && headCtr != null) {
			v = headCtr.findViewById(id);
		}
		return v;
	}

	@Override
	public Container getContainer() {
		return scrollPane;
	}

	@Override
	public void setVerticalUnitIncrement(int u) {
		scrollPane.getVerticalScrollBar().setUnitIncrement(u);
	}

	/**
	 * Replaces any earlier child: the layout is emptied first, so at most one child is held. A
	 * null view leaves the layout empty and childParams unchanged, but child becomes null. A new
	 * SizeCalculator2 starts with an empty cached size.
	 */
	@Override
	public final void addView(ViewObject view, LayoutParams params) {
		this.child = view;
		layoutManager.removeAllViews();
		if (view != null) {
			layoutManager.addView(view, params);
			this.childParams = params;
			layoutManager.setSizeGetter(new SizeCalculator2(this));
		}
		reLayout();
	}

	/**
	 * A widget gives its own container and a Layout gives its root's container. Anything else, or
	 * null, gives null, which clears the column header.
	 */
	private Component headerComponent(ViewObject header) {
		if (header != null) {
			if (header instanceof WidgetView) {
				return header.getContainer();
			} else if (header instanceof Layout) {
				header = ((Layout) header).getLayoutRoot();
				return header.getContainer();
			}
		}
		return null;
	}

	@Override
	public void setText(String name) {
		// ignore
	}

	@Override
	public String getText() {
		return null;
	}

	@Override
	public void setHeader(ViewObject header) {
		this.headCtr = header;
		scrollPane.setColumnHeaderView(headerComponent(header));
		// setColumnHeaderView creates the header viewport when there is none, so getColumnHeader
		// is not null here.
		scrollPane.getColumnHeader().setOpaque(false);
	}

	@Override
	public String toString() {
		return "ScrollPane";
	}

	@Override
	public List<ViewObject> getChildren() {
		List ret = new ArrayList();
		if (headCtr != null) {
			ret.add(headCtr);
		}
		if (child != null) {
			ret.add(child);
		}
		return ret;
	}

	@Override
	public Layout getOutline() {
		return this.layoutManager;
	}

	/**
	 * This goes through AutoHideScrollBar.setValue, so it also shows the bar and, with autoHide
	 * on, schedules hiding it.
	 */
	public void scrollToY(int y) {
		scrollPane.getVerticalScrollBar().setValue(y);
	}

	@Override
	public void setHorizontalScrollBarPolicy(int policy) {
		scrollPane.setHorizontalScrollBarPolicy(policy);
	}

	@Override
	public void setScrollBarSize(int scrollBarSize) {
		// Only stored here; the bars read it the next time their preferred size is asked for.
		this.scrollBarSize = scrollBarSize;
	}

	@Override
	public void setVerticalScrollBarPolicy(int scrollPolicy) {
		scrollPane.setVerticalScrollBarPolicy(scrollPolicy);
	}

	@Override
	public void reLayout() {
		// Puts the layout root back as the viewport view. addView calls this, and so does every
		// setBounds on ScrollPaneImpl.
		scrollPane.setViewportView(layoutManager.getLayoutRoot().getContainer());
	}

	public int getVerticalScrollValue() {
		return scrollPane.getVerticalScrollBar().getValue();
	}

	public int getHorizontalScrollValue() {
		return scrollPane.getHorizontalScrollBar().getValue();
	}
}
