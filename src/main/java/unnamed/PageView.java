/*
 * A layout view that pages through data items with a PageLayout and registers itself as that
 * layout's page view. onViewsCleared and onRefresh move to the previous and next page.
 * getColumnCount reports the page count and getItemWidth the current page. setOffset and
 * setItemOffset scroll back and forward. Unlike LayoutView, it returns the helper's Container, and
 * getChildren lists only the views the helper has attached.
 */
package unnamed;

import java.awt.Container;
import java.util.List;

/**
 * a listable page view.
 */

public class PageView<V extends Bindable<D>, D>
        extends LayoutView implements PageCounter<V, D>, PageContainerApi{

    private final PageLayout<V, D> pageLayout;

    public PageView(UiBuilder ui, ItemAdapter<V> viewFactory) {
        super(ui, new PageLayout<V, D>(viewFactory));
        pageLayout = (PageLayout<V, D>) layout;
        pageLayout.setPageView(this);
    }

    
    @Override
    public void onViewsCleared() {
        pageLayout.previousPage();
    }

    
    @Override
    public void onRefresh() {
        pageLayout.nextPage();
    }
    

    @Override
    public boolean hasMorePages() {
        return pageLayout.hasNextPage(); 
    }

    
    @Override
    public boolean hasItems() {
        // True only when the current index is past 0, so it is false on the first page.
        return pageLayout.getCurrentIndex() > 0;
    }

    
    @Override
    public int getColumnCount() {
        return pageLayout.getPageCount();
    }

    
    /**
     * Returns the current page number, not a pixel width.
     */
    @Override
    public int getItemWidth() {
        return pageLayout.getCurrentPage();
    }

    
    @Override
    public void setPageViewListener(SelectionListener listener) {
        pageLayout.setPageListener(listener);
    }

    
    @Override
    public void setItems(List<? extends D> datas) {
        pageLayout.setDatas(datas);
    }

    
    @Override
    public void setShowNotFullItem(boolean showNotFullItem) {
        pageLayout.setShowPartialItem(showNotFullItem);
    }

    @Override
    protected String getDisplayName() {
        return "PageView{" +
                 " size=" + pageLayout.getDataCount() +
                '}';
    }
    
    @Override
    public List<ViewObject> getChildren() {
        // This clears and refills LayoutView's own children list, which findViewById and
        // removeAllViews also use.
        List subViews = super.getChildren();
        subViews.clear();
        pageLayout.addAttachedViews(subViews, this);
        return subViews;
    }

    @Override
    public void setViewFactory(ItemAdapter<V> factory) {
        pageLayout.setViewFactory(factory);
    }

    @Override
    public ItemAdapter<V> getViewFactory() {
        return pageLayout.getViewFactory();
    }

    @Override
    public void setViewCenter(boolean viewCenter) {
        pageLayout.setViewCenter(viewCenter);
    }

    @Override
    public void setWrapContentHeight(boolean wrapContentHeight) {
        pageLayout.setWrapContentHeight(wrapContentHeight);
    }

    @Override
    public boolean isInfinite() {
        // Reports the wrap-content-height flag, so it is true exactly when
        // setWrapContentHeight(true) was last set.
        return pageLayout.isWrapContentHeight();
    }

    @Override
    public void setRightFirst(boolean rightFist) {
        pageLayout.setRightFirst(rightFist);
    }

    @Override
    public void setOffset(int offset) {
        pageLayout.scrollBack(offset);
    }

    @Override
    public void setItemOffset(int offset) {
        pageLayout.scrollForward(offset);
    }

    @Override
    public Container getContainer() {
        return pageLayout.getContainer();
    }

    @Override
    public void reset() {
        pageLayout.refresh();
    }

}
