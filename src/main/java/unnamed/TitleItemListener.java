/*
 * Told which title bar item has become selected.
 */
package unnamed;

public interface TitleItemListener {
    void onTitleItemSelected(SelectableItem titleBarBean);
}
