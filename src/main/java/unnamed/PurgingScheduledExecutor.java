/*
 * Every executor method is forwarded to one single-thread scheduled pool built in the constructor.
 * When purging is requested, that pool joins a static registry; the first registration lazily
 * starts one shared low-priority thread whose PurgeTask calls purgeAll, which purges live pools
 * and drops shut-down ones from the registry. The registry and purge thread are static and shared
 * by all instances, and nothing in this class stops the purge thread once it has started.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A ScheduledExecutorService that delegates to a single-thread scheduled pool. Pools registered
 * for purging have their cancelled tasks removed once per second by a shared purge thread.
 */
class PurgingScheduledExecutor extends UnsupportedScheduledExecutor {
    /**
     * The one pool that runs all tasks; fixed at construction.
     */
    private final ScheduledExecutorService delegate;
    /**
     * Used as a concurrent set: each pool maps to itself, so registering a pool twice keeps one
     * entry, and iteration tolerates registrations made at the same time.
     */
    private static final ConcurrentHashMap<ScheduledThreadPoolExecutor, ScheduledThreadPoolExecutor> purgeRegistry = new ConcurrentHashMap<ScheduledThreadPoolExecutor, ScheduledThreadPoolExecutor>();
    /**
     * Holds the single shared purge scheduler; null until the first registration creates it.
     */
    private static final AtomicReference<ScheduledExecutorService> purgeExecutor = new AtomicReference<ScheduledExecutorService>();

    public static void registerForPurge(ScheduledThreadPoolExecutor service) {
        // Lock-free lazy start: if two threads race, both build a scheduler but only the
        // compareAndSet winner keeps and schedules its own; the loser shuts its copy down, loops,
        // finds the winner's and exits.
        while (true) {
            ScheduledExecutorService exec = purgeExecutor.get();
            if (null != exec) break;
            exec = Executors.newScheduledThreadPool(1, new NamedThreadFactory("NGSchedulerPurge-", Thread.MIN_PRIORITY));
            if (purgeExecutor.compareAndSet(null, exec)) {
                // First purge runs 1000 ms after start, then every 1000 ms.
                exec.scheduleAtFixedRate(new PurgeTask(), 1000L, 1000L, TimeUnit.MILLISECONDS);
                break;
            } else {
                exec.shutdownNow();
            }
        }
        // The pool is added only after a purge scheduler exists; putIfAbsent ignores a pool that
        // is already registered.
        purgeRegistry.putIfAbsent(service, service);
    }

    /**
     * Runs on the purge thread. purge() removes cancelled tasks from each live pool's queue, and
     * shut-down pools are removed through the iterator, which ConcurrentHashMap allows during
     * iteration.
     */
    static void purgeAll() {
        try {
            final Map<ScheduledThreadPoolExecutor, ScheduledThreadPoolExecutor> map = purgeRegistry;
            final Iterator<ScheduledThreadPoolExecutor> i = map.keySet().iterator();
            while (i.hasNext()) {
                final ScheduledThreadPoolExecutor exec = i.next();
                if (!exec.isShutdown()) {
                    exec.purge();
                } else {
                    i.remove();
                }
            }
        } catch (Throwable ignore) {
            // just so that the periodic purge doesn't stop due to an exception
        }
    }

    /**
     * Create a new PurgingScheduledExecutor.
     *
     * @param threadFactory The {@link ThreadFactory} to use.
     * @param purge         <tt>true</tt> to allow cleanup
     */
    public PurgingScheduledExecutor(ThreadFactory threadFactory, boolean purge) {
        // One thread per instance, so tasks run one at a time in order of their scheduled time.
        final ScheduledExecutorService exec = Executors.newScheduledThreadPool(1, threadFactory);
        // Executors.newScheduledThreadPool returns a ScheduledThreadPoolExecutor, so the check
        // passes whenever purge is true; only that type offers purge().
        if (purge && exec instanceof ScheduledThreadPoolExecutor) {
            registerForPurge((ScheduledThreadPoolExecutor) exec);
        }
        delegate = exec;
    }

    /**
     * This and every override below only forward to delegate, so tasks, futures and shutdown state
     * all belong to that one pool.
     */
    @Override
    public void execute(Runnable runnable) {
        delegate.execute(runnable);
    }

    @Override
    public Future<?> submit(Runnable runnable) {
        return delegate.submit(runnable);
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        return delegate.schedule(runnable, delay, timeUnit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit timeUnit) {
        return delegate.schedule(callable, delay, timeUnit);
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit unit) {
        return delegate.scheduleAtFixedRate(runnable, initialDelay, period, unit);
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit) {
        return delegate.scheduleWithFixedDelay(runnable, initialDelay, delay, timeUnit);
    }

    @Override
    public <T> Future<T> submit(Callable<T> callable) {
        return delegate.submit(callable);
    }

    @Override
    public <T> Future<T> submit(Runnable runnable, T t) {
        return delegate.submit(runnable, t);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection) throws InterruptedException {
        return delegate.invokeAll(collection);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection, long delay, TimeUnit timeUnit) throws InterruptedException {
        return delegate.invokeAll(collection, delay, timeUnit);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> collection) throws InterruptedException, ExecutionException {
        return delegate.invokeAny(collection);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> collection, long delay, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.invokeAny(collection, delay, timeUnit);
    }

    /**
     * Once shut down, the pool is dropped from the registry on the next purgeAll run.
     */
    @Override
    public void shutdown() {
        delegate.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return delegate.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public boolean awaitTermination(long l, TimeUnit timeUnit) throws InterruptedException {
        return delegate.awaitTermination(l, timeUnit);
    }
}
