package unnamed;

/**
 * Checked state, its selection group and the item's index.
 */
public interface ListenerHost {
    void setSelectionGroup(SelectionGroup selectionGroup);
    void setChecked(boolean checked);
    boolean isChecked();
    int getIndex();
}
