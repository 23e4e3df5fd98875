package unnamed;

/**
 * A paged list view of items made by its factory; getColumnCount is the page count and
 * getItemWidth the current page.
 */
public interface PageCounter<V extends Bindable<D>, D> extends Layout, PageController2<V, D> {
    int getColumnCount();

    int getItemWidth();

    void setViewFactory(ItemAdapter<V> factory);

    ItemAdapter<V> getViewFactory();

    void setViewCenter(boolean viewCenter);

    void setWrapContentHeight(boolean wrapContentHeight);

    /**
     * Whether item heights follow their content.
     */
    boolean isInfinite();

    void setRightFirst(boolean rightFirst);
}
