package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Represents an executor service-backed thread pool for NGComputationThread usage.
 */
final class ComputationWorker extends PurgingScheduledExecutor {

    /**
     * One worker per pool slot; all of them are created eagerly by RoundRobinPool.
     */
    ComputationWorker(ThreadFactory threadFactory) {
        super(threadFactory, true);
    }
}
