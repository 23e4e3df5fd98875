/*
 * Elastic pool of PooledWorkers: acquire prefers an idle worker, then creates one until
 * IoExecutor.POOL_SIZE exist, then shares an existing one; release queues a worker with a fresh
 * expiry, and a single evictor thread shuts idle workers whose expiry has passed. The
 * pool-changing methods are synchronized, so these steps do not interleave.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

final class WorkerPool {

    private final ThreadFactory threadFactory;

    /**
     * Idle lifetime of 60 seconds, also the evictor's initial delay and period.
     */
    private final long keepAliveNanos = TimeUnit.SECONDS.toNanos(60L);

    /**
     * Workers waiting for reuse, in release order and so in order of expiry.
     */
    private final ConcurrentLinkedQueue<PooledWorker> idleWorkers;

    /**
     * Every worker created with the thread factory, idle or busy; its size caps creation.
     */
    private final ConcurrentLinkedQueue<PooledWorker> allWorkers;

    private final ScheduledExecutorService evictor;

    private final Future<?> evictorTask;

    WorkerPool(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
        this.idleWorkers = new ConcurrentLinkedQueue<>();
        this.allWorkers = new ConcurrentLinkedQueue<>();
        ScheduledExecutorService evictor = Executors.newScheduledThreadPool(
                1, new NamedThreadFactory("NGEvictorThread-", 1)
        );
        Future task = evictor.scheduleWithFixedDelay(
                new EvictTask(this), keepAliveNanos, keepAliveNanos, TimeUnit.NANOSECONDS
        );
        this.evictor = evictor;
        this.evictorTask = task;
    }

    final synchronized void evictExpired() {
        if (!idleWorkers.isEmpty()) {
            long currentTimestamp = System.nanoTime();
            for (Iterator<PooledWorker> it = idleWorkers.iterator(); it.hasNext(); ) {
                PooledWorker worker = it.next();
                // Release order keeps expiries ascending, so the first unexpired worker ends the
                // scan: with releases at 0 s and 30 s, a check at 70 s removes the first and stops
                // at the second, due at 90 s.
                if (worker.getExpirationTime() > currentTimestamp) {
                    return;
                } else {
                    it.remove();
                    allWorkers.remove(worker);
                    worker.shutdown();
                }
            }
        }
    }

    public synchronized PooledWorker acquire() {
        if (threadFactory == null) {
            // Without a thread factory, as in IoExecutor's placeholder, each call makes an
            // untracked worker.
            return new PooledWorker(this, NamedThreadFactory.NONE);
        }

        while (!idleWorkers.isEmpty()) {
            PooledWorker worker = idleWorkers.poll();
            if (worker != null) {
                return worker;
            }
        }

        // At the cap the head of allWorkers is handed out even while busy, so it runs tasks for
        // more than one caller.
        while (allWorkers.size() >= IoExecutor.POOL_SIZE) {
            PooledWorker worker = allWorkers.peek();
            if (worker != null) {
                return worker;
            }
        }

        PooledWorker worker = new PooledWorker(this, threadFactory);
        allWorkers.add(worker);
        return worker;
    }

    public synchronized void release(PooledWorker worker) {
        // The contains check keeps a shared worker from being queued twice when several of its
        // tasks finish.
        if (worker != null && !idleWorkers.contains(worker)) {
            worker.setExpirationTime(System.nanoTime() + keepAliveNanos);
            idleWorkers.offer(worker);
        }
    }

    public synchronized void shutdown() {
        if (evictorTask != null) {
            // The evictor is stopped first, then every tracked worker.
            evictorTask.cancel(true);
        }
        if (evictor != null) {
            evictor.shutdownNow();
        }

        for (PooledWorker w : allWorkers) {
            w.shutdown();
        }
    }

}
