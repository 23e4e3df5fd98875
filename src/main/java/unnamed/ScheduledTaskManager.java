package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Manager for scheduled tasks
 */
public final  class ScheduledTaskManager implements TaskManager {

    private ScheduledExecutorService executor = null;
    /**
     * Each tag maps to at most one task; tags must be non-null because ConcurrentHashMap rejects
     * null keys.
     */
    private ConcurrentHashMap<Object, ScheduledTask> tasks = null;

    ScheduledTaskManager() {
        // A single thread runs every task, so a slow action delays all the others.
        executor = Executors.newSingleThreadScheduledExecutor();
        tasks = new ConcurrentHashMap<Object, ScheduledTask>();
    }

    public static ScheduledTaskManager getInstance() {
        return ManagerHolder.INSTANCE;
    }

    /**
     * Return underlying executor service.
     *
     * @return scheduled executor service for scheduling task
     */
    @Override
    public ScheduledExecutorService getExecutor() {
        return executor;
    }

    /**
     * Add task to be managed, cancel old task with same tag.
     *
     * @param tag  the tag that the task is bound to
     * @param task the task to be added
     */
    @Override
    public void addTask(Object tag, ScheduledTask task) {
        ScheduledTask oldTask = tasks.put(tag, task);
        if (oldTask != null && !oldTask.isCancelled()) {
            // The old task's cancel unregisters only its own entry, so the new entry stays in
            // place.
            oldTask.cancel();
        }
    }

    @Override
    public void removeTask(Object tag, ScheduledTask task) {
        // The two-argument remove deletes only if the tag still maps to this task, so a cancelled
        // task cannot evict its replacement.
        tasks.remove(tag, task);
    }

    /**
     * Return the task bound with the given tag.
     *
     * @param tag the tag bound with ScheduledTask
     * @return the bound task, or null
     */
    public ScheduledTask getTask(Object tag) {
        return tasks.get(tag);
    }

    /**
     * Cancel the task bound with the given tag and remove it from manager.
     *
     * @param tag the tag bound with ScheduledTask to be cancelled
     */
    @Override
    public void cancelTask(Object tag) {
        // Unknown or already-cancelled tags do nothing; removal happens through the task's own
        // cancel.
        ScheduledTask oldTask = getTask(tag);
        if (oldTask != null && !oldTask.isCancelled()) {
            oldTask.cancel();
        }
    }

}
