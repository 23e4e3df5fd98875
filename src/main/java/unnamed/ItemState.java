package unnamed;

/**
 * An item view of a paged list and whether it is placed on the current page.
 */
public class ItemState<V extends Bindable> {
    private final V item;
    private boolean attached = false;

    public ItemState(V item) {
        this.item = item;
    }

    public V getItem() {
        return item;
    }

    public ViewHandle getView() {
        return item.getItemView();
    }

    public boolean isAttached() {
        return attached;
    }

    public void setAttached(boolean attached) {
        this.attached = attached;
    }
}
