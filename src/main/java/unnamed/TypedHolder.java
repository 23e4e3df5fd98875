/*
 * Empty generic type with parameter V; it declares no state or behavior.
 */
package unnamed;

public class TypedHolder<V> {
}
