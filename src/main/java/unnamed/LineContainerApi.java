package unnamed;

/**
 * A list view that lays out one line of items made by its factory.
 */
public interface LineContainerApi<V extends Bindable<D>, D> extends Layout {
    void setViewFactory(ItemAdapter<V> factory);

    ItemAdapter<V> getViewFactory();
}
