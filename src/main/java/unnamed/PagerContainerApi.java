package unnamed;

/**
 * A pager view whose items are made by an item holder factory.
 */
public interface PagerContainerApi<V extends Bindable<D>, D> extends PageController2<V, D> {
    void setAdapter(ItemHolderFactory<V> adapter);
}
