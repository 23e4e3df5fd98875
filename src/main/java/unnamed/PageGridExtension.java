package unnamed;

/**
 * A paged grid with more than the plain grid's behaviour.
 */
public interface PageGridExtension<V extends Bindable<D>, D> extends PageGridView<V, D> {
}
