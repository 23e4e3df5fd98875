/*
 * Wraps one of three paged views, picked by the constructor used, and forwards data, clear and
 * relayout calls to it. clear and notifyDataChanged go through the shared PageController2
 * reference. setDatas and setFactory dispatch on whichever typed field is non-null.
 */
package unnamed;

import java.util.List;

public class PageDataHolder<V extends Bindable<D>, D> {
    private final PageCounter<V, D> pageView;
    private final PageGridView<V, D> gridView;
    private final PageGridExtension<V, D> gridExtension;
    private final PageLineView<V, D> pageLineView;
    private final PageController2 controller;

    public PageDataHolder(PageCounter<V, D> pageView) {
        this.pageView = pageView;
        controller = pageView;
        gridView = null;
        gridExtension = null;
        pageLineView = null;
    }

    public PageDataHolder(PageGridView<V, D> gridView) {
        this.gridView = gridView;
        controller = gridView;
        pageView = null;
        // A grid view that also implements PageGridExtension is kept under that type as well.
        gridExtension = gridView instanceof PageGridExtension ? (PageGridExtension<V, D>) gridView :
                null;
        pageLineView = null;
    }

    public PageDataHolder(PageLineView<V, D> pageLineView) {
        gridView = null;
        controller = pageLineView;
        pageView = null;
        gridExtension = null;
        this.pageLineView = pageLineView;
    }

    public void setDatas(List<? extends D> datas) {
        // Each constructor leaves at most one of the three views non-null, so at most one branch
        // runs.
        if (pageView != null) {
            pageView.setItems(datas);
        } else if (gridView != null) {
            gridView.setItems(datas);
        } else if (pageLineView != null) {
            pageLineView.setItems(datas);
        }
    }

    public void clear() {
        controller.clear();
    }

    /**
     * Lays the items out again, so changes to the data objects show.
     */
    public void notifyDataChanged() {
        controller.reset();
    }

    public void setFactory(ItemHolderFactory<V> factory) {
        // Only the counter and line views take a factory; for a grid view this call does nothing.
        if (pageView != null || pageLineView != null) {
            ItemAdapter old = pageView != null ? pageView.getViewFactory() : pageLineView.getViewFactory();
            // The factory is handed to the current adapter only when it is an
            // AdapterItemSizeProvider; any other adapter, or none, just logs an error.
            if (old instanceof AdapterItemSizeProvider) {
                ((AdapterItemSizeProvider) old).setListAdapter(factory);
            } else {
                Log.error("PageViewData", "not simpleFactory or no factory");
            }
        }
    }
}
