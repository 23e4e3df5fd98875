package unnamed;

import rx.functions.Action1;

class DelayedTask implements Action1 {
    final Runnable task;
    final TaskExecutor scheduler;

    DelayedTask(TaskExecutor executor, Runnable task) {
        this.scheduler = executor;
        this.task = task;
    }

    public void execute(Long time) {
        // Taken off before it runs, so a run that posts the same task again keeps that new post.
        scheduler.subscriptions.remove(task);
        if (scheduler.tasks.remove(task) != null) {
            task.run();
        }
    }

    @Override
    public void call(Object o) {
        execute((Long) o);
    }
}
