package unnamed;

/**
 * The root of the things a page or request is opened from.
 */
public class ContextBase {
}
