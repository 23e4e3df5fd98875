package unnamed;

/**
 * Creates a new item view of a list.
 */
public interface ViewCreator<V> {
    V getItem();
}
