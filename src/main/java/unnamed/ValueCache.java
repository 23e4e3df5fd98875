package unnamed;

/**
 * Values an animation resolved once for its run; reset forgets them.
 */
public class ValueCache {
    boolean resolved;

    public void reset() {
        resolved = false;
    }
}
