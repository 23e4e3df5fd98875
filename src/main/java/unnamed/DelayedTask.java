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
        try {
            if (scheduler.tasks.containsKey(task)) {
                task.run();
            }
        } finally {
            scheduler.tasks.remove(task);
            scheduler.subscriptions.remove(task);
        }
    }

    @Override
    public void call(Object o) {
        execute((Long) o);
    }
}
