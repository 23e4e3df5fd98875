package unnamed;

/**
 * A light-weight task scheduler backed by ScheduledExecutorService.
 */
public class TaskScheduler {

    /**
     * There is one shared manager, so tags are global across every caller of this scheduler.
     */
    private static TaskManager manager = ScheduledTaskManager.getInstance();

    /**
     * Create and initiate the execution of ScheduledTask, which could be canceled later.
     *
     * @param tag  the tag for binding with the task
     * @param action the task to be executed
     */
    public static void schedule(TimedAction action, Object tag) {
        // Constructing the task registers it, which cancels any earlier task with the same tag
        // before this one starts.
        ScheduledTask task = new ScheduledTask(action, manager, tag);
        task.start();
    }

    /**
     * Cancel the task bound with the given tag.
     *
     * @param tag the tag to cancel
     */
    public static void cancel(Object tag) {
        manager.cancelTask(tag);
    }

}
