/*
 * A ComponentView that shows pages as rows of a VerticalListView, fed by a SimpleListAdapter that
 * builds each row from the given holder factory. The constructor removes the list's dividers,
 * installs the factory and attaches the adapter. setItems and reset go to the adapter, and
 * getContainer returns the list panel's Container. The page callbacks do nothing, and the page
 * queries return false.
 */
package unnamed;

import java.awt.Container;
import java.util.List;

/**
 * 页面容器。
 */
public class PagerView<V extends Bindable<D>, D> extends ComponentView
        implements PagerContainerApi<V, D> {

    private final VerticalListView listView;
    private final SimpleListAdapter<V, D> pageAdapter = new SimpleListAdapter<V, D>();

    public PagerView(UiBuilder uiBuilder, RouteContext context,
                     ItemHolderFactory<V> adapter) {
        listView = new VerticalListView<>(uiBuilder, context);
        // Divider colour and height are both 0, so pages sit next to each other with no gap.
        listView.setDividerColor(0);
        listView.dividerHeight = 0;
        pageAdapter.setItemViewFactory(adapter);
        listView.setAdapter(pageAdapter);
    }

    @Override
    public Container getContainer() {
        return listView.getPanel().getContainer();
    }

    @Override
    public void setAdapter(ItemHolderFactory<V> adapter) {
       // Only the factory inside the adapter already attached is swapped; the list keeps the same
       // adapter.
       pageAdapter.setItemViewFactory(adapter);
    }

    @Override
    public void reset()  {
        pageAdapter.notifyDataChanged();
    }

    @Override
    public void setItems(List<? extends D> datas) {
        pageAdapter.setItems(datas);
    }

    @Override
    public void setShowNotFullItem(boolean showNotFullItem) {

    }

    @Override
    public void onViewsCleared() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public boolean hasMorePages() {
        return false;
    }

    @Override
    public boolean hasItems() {
        return false;
    }

    @Override
    public void setPageViewListener(SelectionListener pageViewListener) {

    }
}
