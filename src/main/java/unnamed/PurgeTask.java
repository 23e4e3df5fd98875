/*
 * Periodic task that runs PurgingScheduledExecutor.purgeAll on the shared purge thread.
 */
package unnamed;

final class PurgeTask implements Runnable {
    @Override
    public void run() {
        PurgingScheduledExecutor.purgeAll();
    }
}
