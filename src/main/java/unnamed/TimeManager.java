/*
 * Process-wide singleton that forwards time queries to a TimeSyncProvider. createInstance must run
 * before getInstance, and the provider is initialized once, when the instance is built.
 */
package unnamed;

public class TimeManager {

    private static TimeSyncProvider timeProvider;
    private static volatile TimeManager instance;

    private static boolean created = false;

    public static synchronized TimeManager createInstance(TimeSyncProvider timeProvider) {
        if (timeProvider == null) {
            throw new IllegalArgumentException("Invalid timeProvider argument");
        }

        markCreated();

        // Later calls return the existing instance and ignore the provider they pass.
        if (instance == null) {
            instance = new TimeManager(timeProvider);
        }

        return instance;
    }

    public static synchronized TimeManager getInstance() {
        // Throws IllegalStateException if createInstance has never been called.
        checkCreated();

        return instance;
    }

    static void markCreated() {
        created = true;
    }

    private static void checkCreated() {
        if (!created) {
            throw new IllegalStateException("TimeManager::createInstance() needs to be called before" +
                    " TimeManager::getInstance()");
        }
    }

    private TimeManager(TimeSyncProvider timeProvider) {
        // The provider lives in a static field, so every instance method reads shared state.
        TimeManager.timeProvider = timeProvider;
        timeProvider.init();
    }

    public void syncTime() {
        timeProvider.syncTimeNow();
    }

    public long getCurrentTime() {
        return timeProvider.getCurrentTime();
    }
}
