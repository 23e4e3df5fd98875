/*
 * Items of this kind take a data value of type D through bind and expose a view object.
 */
package unnamed;

public interface Bindable<D> {
	void bind(D data);

	ViewObject getItemView();
}
