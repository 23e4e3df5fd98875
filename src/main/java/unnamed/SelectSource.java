package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * The items of a select list and the chosen one: a click chooses the item, redraws the list and
 * reports the item to the callback. Subclasses draw an item in each state.
 */
public abstract class SelectSource<D> {
    private final List<D> items;
    private final ValueCallback<D> callback;
    private D selected;
    private PageDataHolder list;

    public SelectSource(List<D> items, D selected, ValueCallback<D> callback) {
        this.items = items;
        this.selected = selected;
        this.callback = callback;
    }

    public void bindList(PageDataHolder list) {
        this.list = list;
        list.setDatas(items);
    }

    public int indexOf(D data) {
        return items.indexOf(data);
    }

    public boolean isSelected(D data) {
        return Objects.equals(selected, data);
    }

    public boolean isDisabled(D data) {
        return false;
    }

    public boolean isEditing(D data) {
        return false;
    }

    public void handleClick(D data, int position) {
        selected = data;
        list.notifyDataChanged();
        callback.onChanged(data);
    }

    /**
     * Shows the item's data on the view of its state (1 normal, 2 selected, 3 disabled, 4 and 5
     * editing).
     */
    public abstract void renderState(ViewObject itemView, int state, D data);
}
