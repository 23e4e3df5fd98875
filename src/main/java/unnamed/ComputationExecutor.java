/*
 * Executor that spreads tasks over one static, process-wide RoundRobinPool, each call taking the
 * next worker in turn. The shared reference starts at a placeholder IDLE_POOL: the first
 * constructor installs a real pool, later constructors discard the one they built, and shutdown
 * swaps the placeholder back so the next constructor can install a fresh pool.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 计算型任务执行线程池.
 * <p>
 * <pre>
 *  1.计算型操作尽量不在UI线程中执行
 *  2.IO操作（文件读写、网络操作、数据库操作等）除非必要不使用本线程池
 *  3.线程池并发数为CPU核数
 * </pre>
 */
class ComputationExecutor extends UnsupportedScheduledExecutor {

    /**
     * One worker per processor, e.g. 8 on an eight-core device.
     */
    private static final int POOL_SIZE = Runtime.getRuntime().availableProcessors();

    private static final RoundRobinPool IDLE_POOL;

    private static volatile AtomicReference<RoundRobinPool> pool;

    static {
        // Zero workers, so shutdownWorkers does nothing; identity with this object is what
        // isShutdown and shutdown test.
        IDLE_POOL = new RoundRobinPool(null, 0);
        IDLE_POOL.shutdownWorkers();

        pool = new AtomicReference<>(IDLE_POOL);
    }

    public ComputationExecutor() {
        RoundRobinPool update = new RoundRobinPool(
                new NamedThreadFactory("NGComputationThread-", Thread.MAX_PRIORITY), POOL_SIZE);
        // Only an instance that still sees IDLE_POOL wins; a losing instance stops its own workers
        // and every call keeps using the pool already installed.
        if (!pool.compareAndSet(IDLE_POOL, update)) {
            update.shutdownWorkers();
        }
    }

    @Override
    public void execute(Runnable runnable) {
        // Tasks go to the worker unwrapped, because round-robin workers are shared and never
        // released.
        PurgingScheduledExecutor pw = createWorker();
        pw.execute(runnable);
    }

    @Override
    public Future<?> submit(Runnable runnable) {
        PurgingScheduledExecutor pw = createWorker();
        return pw.submit(runnable);
    }

    @Override
    public <T> Future<T> submit(Callable<T> callable) {
        PurgingScheduledExecutor pw = createWorker();
        return pw.submit(callable);
    }

    @Override
    public <T> Future<T> submit(Runnable runnable, T t) {
        PurgingScheduledExecutor pw = createWorker();
        return pw.submit(runnable, t);
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable runnable, long delayTime, TimeUnit timeUnit) {
        PurgingScheduledExecutor pw = createWorker();
        return pw.schedule(runnable, delayTime, timeUnit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit timeUnit) {
        PurgingScheduledExecutor pw = createWorker();
        return pw.schedule(callable, delay, timeUnit);
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long initDelay, long period, TimeUnit timeUnit) {
        PurgingScheduledExecutor pw = createWorker();
        return pw.scheduleAtFixedRate(runnable, initDelay, period, timeUnit);
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable runnable, long initDelay, long delay, TimeUnit timeUnit) {
        PurgingScheduledExecutor pw = createWorker();
        return pw.scheduleWithFixedDelay(runnable, initDelay, delay, timeUnit);
    }

    @Override
    public void shutdown() {
        RoundRobinPool curr = pool.get();
        if (curr == IDLE_POOL) {
            return;
        }
        // The compare-and-set lets only one of two racing shutdown calls stop the old pool's
        // workers.
        if (pool.compareAndSet(curr, IDLE_POOL)) {
            curr.shutdownWorkers();
        }
    }

    @Override
    public boolean isShutdown() {
        return pool.get() == IDLE_POOL;
    }

    @Override
    protected PurgingScheduledExecutor createWorker() {
        // After shutdown this yields a new standalone worker from the empty placeholder, built
        // with NamedThreadFactory.NONE.
        return pool.get().nextWorker();
    }
}
