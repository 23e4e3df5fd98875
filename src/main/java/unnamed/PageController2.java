package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Moves between pages, reports whether paging is possible and notifies on selection.
 */
public interface PageController2<V extends Bindable<D>, D> {
    /**
     * Moves to the previous page.
     */
    void onViewsCleared();

    /**
     * Moves to the next page.
     */
    void onRefresh();

    /**
     * Whether there is a next page.
     */
    boolean hasMorePages();

    /**
     * Whether there is a previous page.
     */
    boolean hasItems();

    void setPageViewListener(SelectionListener listener);

    void setItems(List<? extends D> datas);

    void setShowNotFullItem(boolean showNotFullItem);

    /**
     * Lays the items out again from the data it holds.
     */
    void reset();

    default void clear() {
        setItems(Collections.emptyList());
    }
}
