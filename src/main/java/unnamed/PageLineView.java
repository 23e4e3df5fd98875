/*
 * A layout view that pages through data items with a PagedLineView and registers itself with that
 * helper as its page view. The paging callbacks map onto the helper: onViewsCleared goes to
 * prevPage, onRefresh to nextPage and hasMorePages to hasOverflow. setItems, reset, the listener,
 * the factory and the partial-item flag are all passed straight through.
 */
package unnamed;

import java.util.List;

public class PageLineView<V extends Bindable<D>, D>
        extends LayoutView implements PageLineContainerApi<V, D> {

    private final PagedLineView<V, D> pageLineLayout;

    public PageLineView(UiBuilder ui, ItemAdapter<V> viewFactory ) {
        super(ui, new PagedLineView<V, D>(viewFactory));
        pageLineLayout = (PagedLineView<V, D>) layout;
        pageLineLayout.setPageView(this);
    }

    
    @Override
    public void setItems(List<? extends D> datas) {
        pageLineLayout.setData(datas);
    }

    
    @Override
    protected String getDisplayName() {
        return "PageLineView{" +
                " size=" + pageLineLayout.getDataCount() +
                '}';
    }

    
    @Override
    public void onViewsCleared() {
        pageLineLayout.prevPage();
    }

    
    @Override
    public void onRefresh() {
        pageLineLayout.nextPage();
    }

    
    @Override
    public boolean hasMorePages() {
        return pageLineLayout.hasOverflow();
    }

    
    @Override
    public boolean hasItems() {
        // True only when the current page starts past index 0; on the first page it returns false,
        // whatever the data count.
        return pageLineLayout.getPageStart() > 0;
    }

    @Override
    public void reset() {
        pageLineLayout.refresh();
    }

    
    @Override
    public void setPageViewListener(SelectionListener listener) {
        pageLineLayout.setPageViewListener(listener);
    }

    @Override
    public void setViewFactory(ItemAdapter<V> factory) {
        pageLineLayout.setFactory(factory);
    }

    @Override
    public ItemAdapter<V> getViewFactory() {
        return pageLineLayout.getFactory();
    }

    @Override
    public void setShowNotFullItem(boolean showNotFullItem) {
        pageLineLayout.setShowNotFullItem(showNotFullItem);
    }
    
}
