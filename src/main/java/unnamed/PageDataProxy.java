/*
 * Forwards data, clear, relayout and factory calls to a PageDataHolder and does nothing when built
 * with null, so callers need no null check of their own.
 */
package unnamed;

import java.util.List;

public class PageDataProxy<V extends Bindable<D>, D> {

    private final PageDataHolder<V, D> holder;

    public PageDataProxy(PageDataHolder<V, D> pageViewData) {
        holder = pageViewData;
    }

    public void setDatas(List<? extends D> datas) {
        if (holder != null) {
            holder.setDatas(datas);
        }
    }

    public void clear() {
        if (holder != null) {
            holder.clear();
        }
    }

    public void notifyDataChanged() {
        if (holder != null) {
            holder.notifyDataChanged();
        }
    }

    public void setFactory(ItemHolderFactory<V> factory) {
        if (holder != null) {
            holder.setFactory(factory);
        }
    }
}
