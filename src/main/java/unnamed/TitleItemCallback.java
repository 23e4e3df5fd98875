/*
 * Receives a click on a selectable title bar item.
 */
package unnamed;

public interface TitleItemCallback {
    void onItemClick(SelectableItem milkBar);
}
