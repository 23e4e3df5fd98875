package unnamed;

/**
 * Interface for TaskScheduler which schedules the action for execution
 */
public interface TimedAction extends Runnable {

    /**
     * Return delayed nanoseconds for next action execution.
     *
     * @return nanoseconds delayed for task execution
     */
    long getDelayNanos();

    /**
     * Return true if the action is running, false if stopped.
     */
    boolean isRunning();

    /**
     * Stop the action execution.
     */
    void stop();
}
