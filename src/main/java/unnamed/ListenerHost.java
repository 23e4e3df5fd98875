/*
 * Declares group membership, check state, selectability and an index for a checkable item.
 */
package unnamed;

public interface ListenerHost {
    void setGroup(SelectionGroup selectionGroup);

    void setChecked(boolean checked);

    boolean isChecked();

    boolean isSelectable();

    int getIndex();
}
