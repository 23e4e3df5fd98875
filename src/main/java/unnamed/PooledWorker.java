/*
 * Scheduled executor owned by a WorkerPool, which stamps expirationTime in System.nanoTime units
 * when the worker goes idle and evicts it once that time passes; recycle is how RunnableTask and
 * CallableTask hand it back.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Represents a pooled scheduled executor with notion of expiration time.
 */
final class PooledWorker extends PurgingScheduledExecutor {

    private WorkerPool pool;

    private long expirationTime;

    PooledWorker(WorkerPool pool, ThreadFactory threadFactory) {
        super(threadFactory, true);
        this.pool = pool;
        this.expirationTime = 0L;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void recycle() {
        if (pool != null) {
            pool.release(this);
        }
    }
}
