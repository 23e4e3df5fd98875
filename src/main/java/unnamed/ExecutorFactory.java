package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Each call constructs a new executor. Those from createSingleThread and createThreadPool run on
 * one pool each that all their instances share, so shutting one down shuts down that pool.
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
