package unnamed;

/**
 * Creates the holder of one list item.
 */
public interface ItemHolderFactory<T> {
    T create();
}
