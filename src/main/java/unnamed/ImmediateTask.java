/*
 * Observable source that TaskExecutor.post subscribes to. When subscribed, it runs the task only
 * if the task is still listed as pending, and then clears the task from both executor maps.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;

class ImmediateTask implements Observable.OnSubscribe {
    final Runnable task;
    final TaskExecutor scheduler;

    ImmediateTask(TaskExecutor executor, Runnable task) {
        this.scheduler = executor;
        this.task = task;
    }

    public void execute(Subscriber<? super Object> responseSubscriber) {
        try {
            if (scheduler.tasks.containsKey(task)) {
                task.run();
            }
        } finally {
            scheduler.tasks.remove(task);
            scheduler.subscriptions.remove(task);
            // This emits one empty-string item and completes, even when the task was cancelled or
            // threw.
            responseSubscriber.onNext("");
            responseSubscriber.onCompleted();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void call(Object o) {
        execute((Subscriber) o);
    }
}
