package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * The RxJava schedulers the network code runs on. The main-thread scheduler is one thread of its
 * own, not the Swing event thread, so a caller blocking on a result never holds it.
 */
public final class Schedulers2 {
    private static final Scheduler MAIN = Schedulers.from(
            Executors.newSingleThreadExecutor(new NamedThreadFactory("shark-main")));

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler background() {
        return Schedulers.computation();
    }

    public static Scheduler mainThread() {
        return MAIN;
    }

    public static Scheduler from(Executor executor) {
        return Schedulers.from(executor);
    }
}
