/*
 * Keeps data items in a list and notifies registered observers on request. It builds list item
 * views by binding items to holders from an ItemHolderFactory, reusing the holder stored in a
 * recycled view's tag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SimpleListAdapter<V extends Bindable<D>, D> implements ListDataAdapter {

    protected final List<D> items;
    private final ObserverList observers;
    private ItemHolderFactory<V> itemViewFactory;

    public SimpleListAdapter() {
        items = new ArrayList<D>();
        observers = new ObserverList();
    }

    @Override
    public void registerObserver(DataObserver observer) {
        observers.register(observer);
    }

    @Override
    public void unregisterObserver(DataObserver observer) {
        observers.unregister(observer);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public D getItem(int position) {
        return items.get(position);
    }

    public void notifyDataChanged() {
        observers.notifyChanged();
    }

    /**
     * Copies the given items into the internal list, with null leaving it empty; it does not
     * notify observers, so callers call notifyDataChanged afterwards.
     */
    public synchronized void setItems(List<? extends D> datas) {
        items.clear();
        if (datas != null) {
            items.addAll(datas);
        }
    }

    @Override
    public ViewObject getView(int position, ViewObject convertView) {
        ItemHolderFactory wrap = itemViewFactory;
        if (wrap != null) {
            Bindable view;
            // A recycled view carries its holder in its tag, set below on every call, so it is
            // rebound instead of created.
            if (convertView != null) {
                view = (Bindable) convertView.getTag();
            } else {
                view = (Bindable) wrap.create();
            }
            view.bind(getItem(position));

            ViewObject ret = view.getItemView();
            ret.setTag(view);
            return ret;
        } else
            return null;
    }

    public void setItemViewFactory(ItemHolderFactory<V> adapter) {
        this.itemViewFactory = adapter;
    }
}
