/*
 * A layout view that shows a list of data items through a FlowLayoutHelper, built with the given
 * item adapter. setItems, reset, the factory accessors and getChildren go to that helper. The
 * paging queries return fixed answers: no more pages, no items, one column and an item width of 1.
 * The setters for centring, wrap height, right-first and partial items do nothing.
 */
package unnamed;

import java.util.List;

public class FlowView<V extends Bindable<D>, D>
        extends LayoutView implements PageCounter<V, D> {

    private final FlowLayoutHelper<V, D> flowLayout;

    public FlowView(UiBuilder ui, ItemAdapter<V> viewFactory) {
        super(ui, new FlowLayoutHelper<V, D>(viewFactory));
        // The helper built in the super call is cast back here so its flow-specific methods can be
        // reached.
        flowLayout =  (FlowLayoutHelper<V, D>) layout;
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
    public int getColumnCount() {
        return 1;
    }

    
    @Override
    public int getItemWidth() {
        return 1;
    }

   
    @Override
    public void setPageViewListener(SelectionListener listener) {

    }

    
    @Override
    public void setItems(List<? extends D> datas) {
        flowLayout.setDatas(datas);
    }

    @Override
    public void setShowNotFullItem(boolean showNotFullItem) {
    }
    
    @Override
    protected String getDisplayName() {
        return "FlowLayout{" +
                 " size=" + flowLayout.getDataCount() +
                '}';
    }
    
    @Override
    public List<ViewObject> getChildren() {
        // This is LayoutView's own children list, so clearing it changes the list that
        // removeAllViews and findViewById use. It is refilled with only the views the helper
        // currently has attached.
        List subViews = super.getChildren();
        subViews.clear();
        flowLayout.addAttachedViews(subViews, this);
        return subViews;
    }

    @Override
    public void setViewFactory(ItemAdapter<V> factory) {
        flowLayout.setFactory(factory);
    }

    @Override
    public ItemAdapter<V> getViewFactory() {
        return flowLayout.getFactory();
    }

    @Override
    public void setViewCenter(boolean viewCenter) {
    }

    @Override
    public void setWrapContentHeight(boolean wrapContentHeight) {
    }

    @Override
    public boolean isInfinite() {
        return false;
    }

    @Override
    public void setRightFirst(boolean rightFist) {
    }

    @Override
    public void reset() {
        flowLayout.refresh();
    }
}
