/*
 * Contract for components: show and hide hooks, access to the view, and the component itself.
 */
package unnamed;

public interface Component2 {
	void onShow();

	void onHide();

	ViewObject getView();

	Component2 asComponent();
}
