/*
 * Connects previous and next buttons and a page-info text view to a page control. The controller
 * registers itself as the control's page view listener. When onSelected is called back, it sets
 * the buttons' enabled state from the control and updates their visibility and the "current/total"
 * text. Clicks on the buttons call back into the control through small listener classes.
 */
package unnamed;

import android.view.View;

public class PageButtonController implements SelectionListener {
	private ViewRoot prePageButton;
	private ViewRoot nextPageButton;
	private TextViewHost pageInfoListener;
	private PageController2<?, ?> pageControl;
	/**
	 * Set only when the page control also implements PageCounter. While it is null, getCurrentPage
	 * and getTotalPages return 0 and onSelected leaves visibility and info text unchanged.
	 */
	private PageCounter<?, ?> pageCounter;

	private boolean enabled = true;

	public void setPageControl(PageController2<?, ?> pageControl) {
		this.pageControl = pageControl;
		if (pageControl != null) {
			this.pageCounter = pageControl instanceof PageCounter ? (PageCounter<?, ?>) pageControl : null;
			// Registers this controller so the page control can call onSelected.
			pageControl.setPageViewListener(this);
		}
	}

	public void setPrePageButton(ViewRoot prePageButton) {
		this.prePageButton = prePageButton;
		if (prePageButton != null) {
			// Installs a fresh listener bound to this controller. A null button is stored but gets
			// no listener.
			prePageButton.setListener(new PrevClickListener(this));
		}
	}

	public void setNextPageButton(ViewRoot nextPageButton) {
		this.nextPageButton = nextPageButton;
		if (nextPageButton != null) {
			nextPageButton.setListener(new NextClickListener(this));
		}
	}

	/**
	 * The previous button calls onViewsCleared on the page control, and nothing happens if no
	 * control is set.
	 */
	public void onPrePage() {
		if (pageControl != null) {
			pageControl.onViewsCleared();
		}
	}

	/**
	 * The next button calls onRefresh on the page control.
	 */
	public void onNextPage() {
		if (pageControl != null) {
			pageControl.onRefresh();
		}
	}

	public void showInfo(String info) {
		if (enabled && pageInfoListener != null) {
			pageInfoListener.setText(info);
		}
	}

	protected int getCurrentPage() {
		return pageCounter == null ? 0 : pageCounter.getItemWidth();
	}

	protected int getTotalPages() {
		return pageCounter == null ? 0 : pageCounter.getColumnCount();
	}

	@Override
	public void onSelected() {
		if (prePageButton != null) {
			prePageButton.setEnabled(pageControl != null && pageControl.hasItems());
		}
		if (nextPageButton != null) {
			nextPageButton.setEnabled(pageControl != null && pageControl.hasMorePages());
		}
		if (pageCounter != null) {
			int current = getCurrentPage();
			int total = getTotalPages();
			if (total <= 1) {
				setButtonsVisible(false);
				showInfo("1/1");
			} else {
				setButtonsVisible(true);
				showInfo(current + "/" + total);
			}
		}
	}

	private void setButtonsVisible(boolean showButton) {
		// INVISIBLE hides the buttons but keeps their layout space.
		int visibility = showButton ? View.VISIBLE : View.INVISIBLE;
		if (prePageButton != null) {
			prePageButton.setVisibility(visibility);
		}
		if (nextPageButton != null) {
			nextPageButton.setVisibility(visibility);
		}
	}

	@Override
	public void onIndexSelected(int itemWidth) {
	}

	public void setPageInfoListener(TextViewHost info) {
		this.pageInfoListener = info;
	}
}
