/*
 * Listener for show, hide and refresh events of a tag view.
 */
package unnamed;

public interface TagEventListener {

    void onShow();

    void onHide();

    void onRefresh();
}
