package unnamed;

/**
 * A paged line of items made by its factory.
 */
public interface PageLineContainerApi<V extends Bindable<D>, D> extends Layout, PageController2<V, D> {
    void setViewFactory(ItemAdapter<V> factory);

    ItemAdapter<V> getViewFactory();
}
