/*
 * Exposes a configuration getter that always returns null, so callers must cope with a missing
 * config.
 */
package unnamed;

public class DataSource2 {

    public BundleState getConfig() {
        return null;
    }
}
