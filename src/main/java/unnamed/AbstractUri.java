package unnamed;

/**
 * A hierarchical URI: one that has a path.
 */
abstract class AbstractUri extends DecodeSupport {
    public abstract String getPath();
}
