package unnamed;

/**
 * Told when an adapter's data changed.
 */
public abstract class DataObserver {
    public abstract void onChanged();
}
