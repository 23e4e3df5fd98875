/*
 * Source of current time that TimeManager initializes once and then queries.
 */
package unnamed;

public interface TimeSyncProvider {
    
    void init();

    void syncTimeNow();

    long getCurrentTime();
}
