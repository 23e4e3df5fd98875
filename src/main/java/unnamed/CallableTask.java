/*
 * Runs a callable and then releases its PooledWorker back to its pool, even when the call throws;
 * a null callable yields null.
 */
package unnamed;

import java.util.concurrent.Callable;

final class CallableTask implements Callable {

    private PooledWorker worker;

    private Callable callable;

    public CallableTask(PurgingScheduledExecutor worker, Callable callable) {
        // The cast requires a PooledWorker, which IoExecutor supplies from WorkerPool.
        this.worker = (PooledWorker) worker;
        this.callable = callable;
    }

    @Override
    public Object call() throws Exception {
        try {
            if (callable == null) {
                return null;
            }
            return callable.call();
        } finally {
            if (worker != null) {
                worker.recycle();
            }
        }

    }
}
