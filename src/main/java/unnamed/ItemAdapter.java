/*
 * Combines size conversion with creating item views of a Bindable type.
 */
package unnamed;

public interface ItemAdapter<V extends Bindable> extends SizeConverter, ViewCreator<V> {
}
