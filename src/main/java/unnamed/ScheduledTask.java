package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Execute a timed action for any times, which can be cancelled.
 */
public class ScheduledTask implements Runnable {

    private final TimedAction task;
    private final TaskManager manager;
    private final Object tag;
    private ScheduledFuture<?> future;
    /**
     * This is volatile because cancel may run on a caller thread while run executes on the
     * executor thread.
     */
    private volatile boolean cancelled = false;

    /**
     * Create a ScheduledTask, not start action execution.
     *
     * @param action  the action to execute
     * @param manager task manager
     * @param tag     bound to the task for management
     */
    public ScheduledTask(TimedAction action, TaskManager manager, Object tag) {
        this.task = action;
        this.manager = manager;
        this.tag = tag;
        // Registering in the constructor cancels an older task with the same tag at once, even if
        // start is never called.
        register();
    }

    /**
     * Add task to the manager who execute and manage the task.
     */
    private void register() {
        manager.addTask(tag, this);
    }

    /**
     * Schedule the next execution of the task, or cancel it if the action has stopped.
     */
    public void start() {
        if (cancelled) {
            return;
        }
        // Only the next single run is scheduled each time, so the delay counts from the end of one
        // run.
        if (task.isRunning()) {
            future = manager.getExecutor().schedule(this,
                    task.getDelayNanos(), TimeUnit.NANOSECONDS);
        } else {
            // An action that reports itself stopped cancels this task, which also unregisters it.
            cancel();
        }
    }

    /**
     * Run the underlying task and reschedule it if not cancelled.
     */
    @Override
    public void run() {
        if (cancelled) {
            return;
        }
        task.run();
        start();
    }

    /**
     * Cancel the action execution.
     */
    public void cancel() {
        cancelled = true;
        task.stop();
        if (future != null) {
            // false lets a run already in progress finish; the cancelled flag then prevents it
            // from rescheduling.
            future.cancel(false);
        }
        unregister();
    }

    /**
     * Remove task from the  manager.
     */
    private void unregister() {
        manager.removeTask(tag, this);
    }

    public boolean isCancelled() {
        return cancelled;
    }

}
