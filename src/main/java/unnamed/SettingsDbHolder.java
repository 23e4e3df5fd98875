/*
 * Lazily creates one shared settings store, backed by ./dat/set.db, the first time it is
 * requested.
 */
package unnamed;

public class SettingsDbHolder {
    private static KeyValueStore settingsDb;

    public static KeyValueStore getSettingsDb() {
        if (settingsDb == null) {
            settingsDb = new FileMapDb("./dat/set.db");
        }
        return settingsDb;
    }
}
