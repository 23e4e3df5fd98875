package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Each call constructs a new executor, and nothing is shared between calls.
 */
public final class ExecutorFactory {

    public static final ScheduledExecutorService createSingleThread() {
        return new ComputationExecutor();
    }

    public static final ScheduledExecutorService createThreadPool() {
        return new IoExecutor();
    }

    public static final ScheduledExecutorService createSerial() {
        return new SerialExecutor();
    }

    public static final ScheduledExecutorService createCached() {
        return new SingleUseExecutor();
    }

}
