/*
 * Fixed array of computation workers handed out in turn; a pool built with zero workers returns a
 * new standalone worker on each call instead.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Round-robin pool that is based on NGComputationThread.
 */
final class RoundRobinPool {

    private final int size;

    private final ComputationWorker[] workers;

    long counter;

    RoundRobinPool(ThreadFactory threadFactory, int maxThreads) {
        size = maxThreads;
        workers = new ComputationWorker[maxThreads];

        for (int i = 0; i < maxThreads; i++) {
            workers[i] = new ComputationWorker(threadFactory);
        }
    }

    public ComputationWorker nextWorker() {
        if (size == 0) {
            return new ComputationWorker(NamedThreadFactory.NONE);
        }
        // The long counter walks the array cyclically: with 4 workers, calls 0 to 5 pick indexes
        // 0, 1, 2, 3, 0, 1.
        int c = size;
        // use round-robin selection
        return workers[(int) (counter++ % c)];
    }

    public void shutdownWorkers() {
        for (ComputationWorker w : workers) {
            w.shutdown();
        }
    }
}
