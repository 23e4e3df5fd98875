/*
 * Interface with no methods, linking a Bindable view type V to its data type D.
 */
package unnamed;

public interface ItemBinder<V extends Bindable<D>, D> {

}
