/*
 * A Runnable that Layout2.requestLayout posts to run doLayout on the UI thread.
 */
package unnamed;

class LayoutRelayout implements Runnable {
	final Layout2 layout;

	LayoutRelayout(Layout2 layout) {
		this.layout = layout;
	}

	@Override
	public void run() {
		layout.doLayout();
	}

}
