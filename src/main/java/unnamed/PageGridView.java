package unnamed;

/**
 * A paged grid of items.
 */
public interface PageGridView<V extends Bindable<D>, D> extends PageController2<V, D> {
}
