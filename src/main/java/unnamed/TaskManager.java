package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Implementations keep at most one live task per tag; ScheduledTask calls addTask when built and
 * removeTask when cancelled.
 */
public interface TaskManager {

    /**
     * Return underlying executor for scheduling task.
     *
     * @return scheduling executor
     */
    ScheduledExecutorService getExecutor();

    /**
     * Add task to be managed, cancel old task with same tag.
     * @param tag bound with the task
     * @param task the task
     */
    void addTask(Object tag, ScheduledTask task);

    /**
     * Remove managed task with given tag.
     * @param tag bound with the task
     * @param task the task
     */
    void removeTask(Object tag, ScheduledTask task);

    /**
     * Cancel the task bound with the given tag.
     * @param tag bound with the task
     */
    void cancelTask(Object tag);

}
