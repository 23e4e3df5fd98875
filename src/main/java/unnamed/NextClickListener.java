/*
 * Forwards every click to the controller's onNextPage and ignores which view was clicked.
 */
package unnamed;

class NextClickListener implements ClickListener {
	final PageButtonController controller;

	NextClickListener(PageButtonController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(ViewObject view) {
		controller.onNextPage();
	}
}
