/*
 * Callback that receives the MessageTab a user selected; MessageTabItemViewFactory implements it
 * to move the selection.
 */
package unnamed;

public interface TabSelectListener {

    void onTabSelected(MessageTab messageTabVO);
}
