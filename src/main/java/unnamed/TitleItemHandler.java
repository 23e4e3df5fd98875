/*
 * Processes one selectable title bar item.
 */
package unnamed;

public interface TitleItemHandler {
    void handleItem(SelectableItem item);
}
