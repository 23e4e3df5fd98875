package unnamed;

/**
 * Runs a runnable, skipping a null one, then releases its PooledWorker to the pool in a finally
 * block, so a throwing task still frees its worker.
 */
final class RunnableTask implements Runnable {

    private PooledWorker worker;

    private Runnable runnable;

    public RunnableTask(PurgingScheduledExecutor worker, Runnable runnable) {
        this.worker = (PooledWorker) worker;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            if (runnable != null) {
                runnable.run();
            }
        } finally {
            if (worker != null) {
                worker.recycle();
            }
        }
    }
}
