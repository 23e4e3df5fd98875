package unnamed;

/**
 * Receives a value when it changes.
 */
public interface ValueCallback<T> {
    void onChanged(T value);
}
