package unnamed;

/**
 * Told when the environment changes; no change is announced yet.
 */
public interface EnvChangeListener {
}
