/*
 * Owns a one-thread scheduled executor and an RxJava Scheduler built on it by Schedulers2.from, so
 * work given to that scheduler runs one task at a time on a single thread. shutdown calls
 * shutdownNow, which interrupts running work and drops queued tasks.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Scheduler;

public final class SchedulerHolder {

    private static final NamedThreadFactory THREAD_FACTORY = new NamedThreadFactory("SingleThreadScheduler-");

    private final ExecutorService executor;
    private final Scheduler scheduler;

    public SchedulerHolder() {
        executor = Executors.newScheduledThreadPool(1, THREAD_FACTORY);
        scheduler = Schedulers2.from(executor);
    }

    public Scheduler getScheduler() {
        return scheduler;
    }

    public void shutdown() {
        executor.shutdownNow();
    }

}
