/*
 * Forwards every click to the controller's onPrePage and ignores which view was clicked.
 */
package unnamed;

class PrevClickListener implements ClickListener {
	final PageButtonController controller;

	PrevClickListener(PageButtonController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(ViewObject view) {
		controller.onPrePage();
	}
}
