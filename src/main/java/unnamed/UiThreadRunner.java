package unnamed;

/**
 * Runs tasks on the UI thread.
 */
public interface UiThreadRunner {
    void postTask(Runnable task);
}
