/*
 * Executor backed by one static, process-wide WorkerPool that grows up to POOL_SIZE workers and
 * reuses idle ones. The pool reference moves between a shut-down placeholder and a live pool as in
 * ComputationExecutor; one-shot tasks are wrapped in RunnableTask or CallableTask so their worker
 * returns to the idle queue when the task ends.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * IO操作型任务执行线程池.
 * <p>
 * <pre>
 *  1.线程池并发数为2*CPU核数+1
 * </pre>
 */
class IoExecutor extends UnsupportedScheduledExecutor {

    /**
     * Worker cap read by WorkerPool.acquire: with 4 processors this is 2*4+1 = 9.
     */
    static final int POOL_SIZE =
            2 * Runtime.getRuntime().availableProcessors() + 1;

    private static final WorkerPool IDLE_POOL;

    private static volatile AtomicReference<WorkerPool> pool;

    static {
        // A null thread factory makes acquire hand out fresh workers built with
        // NamedThreadFactory.NONE, and shutting it at once stops its evictor thread.
        IDLE_POOL = new WorkerPool(null);
        IDLE_POOL.shutdown();
        pool = new AtomicReference<>(IDLE_POOL);
    }

    public IoExecutor() {
        WorkerPool update = new WorkerPool(new NamedThreadFactory("NGIOThread-"));
        // A second instance leaves the installed pool in place and shuts the one it just built.
        if (!pool.compareAndSet(IDLE_POOL, update)) {
            update.shutdown();
        }
    }


    @Override
    public void execute(Runnable runnable) {
        PurgingScheduledExecutor pw = createWorker();
        // The wrapper gets the same worker the task runs on, so it releases that one afterwards.
        pw.execute(new RunnableTask(pw, runnable));
    }

    @Override
    public Future<?> submit(Runnable runnable) {
        PurgingScheduledExecutor pw = createWorker();
        return pw.submit(new RunnableTask(pw, runnable));
    }

    @Override
    public <T> Future<T> submit(Callable<T> callable) {
        PurgingScheduledExecutor pw = createWorker();
        return pw.submit(new CallableTask(pw, callable));
    }

    @Override
    public <T> Future<T> submit(Runnable runnable, T t) {
        PurgingScheduledExecutor pw = createWorker();
        return pw.submit(new RunnableTask(pw, runnable), t);
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable runnable, long l, TimeUnit timeUnit) {
        PurgingScheduledExecutor pw = createWorker();
        return pw.schedule(new RunnableTask(pw, runnable), l, timeUnit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long l, TimeUnit timeUnit) {
        PurgingScheduledExecutor pw = createWorker();
        return pw.schedule(new CallableTask(pw, callable), l, timeUnit);
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long initDelay, long period, TimeUnit timeUnit) {
        PurgingScheduledExecutor pw = createWorker();
        // Periodic tasks are passed without a wrapper, so their runs never release this worker to
        // the idle queue.
        return pw.scheduleAtFixedRate(runnable, initDelay, period, timeUnit);
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable runnable, long initDelay, long delay, TimeUnit timeUnit) {
        PurgingScheduledExecutor pw = createWorker();
        return pw.scheduleWithFixedDelay(runnable, initDelay, delay, timeUnit);
    }

    @Override
    public void shutdown() {
        WorkerPool curr = pool.get();
        if (curr == IDLE_POOL) {
            return;
        }
        if (pool.compareAndSet(curr, IDLE_POOL)) {
            curr.shutdown();
        }
    }

    @Override
    public boolean isShutdown() {
        return pool.get() == IDLE_POOL;
    }

    @Override
    protected PurgingScheduledExecutor createWorker() {
        // acquire may return an idle worker, a new one, or, once POOL_SIZE exist, one already in
        // use.
        return pool.get().acquire();
    }
}
