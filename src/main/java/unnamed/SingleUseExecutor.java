package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * A single-use executor: after the first task is handed over, the executor is shut down.
 */
class SingleUseExecutor extends PurgingScheduledExecutor {
    /**
     * Create a new instance.
     */
    public SingleUseExecutor() {
        // Passing true registers this pool with the shared purge thread.
        super(new NamedThreadFactory("NGNewThread-"), true);
    }

    /**
     * Executes this command, then shuts this executor down.
     */
    @Override
    public void execute(Runnable runnable) {
        try {
            super.execute(runnable);
        } finally {
            // This runs in finally, so the executor shuts down even if handing over throws. It
            // uses shutdown rather than shutdownNow, so the task already accepted still runs and
            // later tasks are rejected.
            shutdown();
        }
    }

    /**
     * Submits this command, then shuts this executor down.
     */
    @Override
    public Future<?> submit(Runnable runnable) {
        try {
            return super.submit(runnable);
        } finally {
            shutdown();
        }
    }

    /**
     * Submits this task, then shuts this executor down.
     */
    @Override
    public <T> Future<T> submit(Callable<T> callable) {
        try {
            return super.submit(callable);
        } finally {
            shutdown();
        }
    }
}
