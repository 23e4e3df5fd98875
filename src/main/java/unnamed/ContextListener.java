package unnamed;

/**
 * Marks the context that owns the window's layers.
 */
public interface ContextListener {
}
