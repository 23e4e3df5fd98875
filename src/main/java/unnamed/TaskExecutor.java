/*
 * Runs Runnables on RxJava schedulers, at once or after a delay in milliseconds, through one
 * shared instance. Each pending Runnable is a key in tasks, and its Subscription is stored in
 * subscriptions. ImmediateTask and DelayedTask run a task only if it is still in tasks, so a task
 * cancelled before that check does not run.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;

public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    /**
     * Holds the subscription of each pending Runnable; cancel uses it to unsubscribe.
     */
    final Map<Runnable, Subscription> subscriptions = new ConcurrentHashMap<Runnable, Subscription>();
    // tasks still pending; a cancelled task is removed here and no longer runs
    final Map<Runnable, String> tasks = new ConcurrentHashMap<Runnable, String>();

    public void post(Runnable r) {
        post(r, Schedulers2.background());
    }

    /**
     * tasks is filled before subscribing, so the task is already marked pending when its work
     * begins. Posting a Runnable that is still pending replaces both map entries, so cancel then
     * unsubscribes only the newest subscription.
     */
    public void post(Runnable r, Scheduler scheduler2) {
        if (r == null)
            return;
        tasks.put(r, "");
        subscriptions.put(r, Observable.create(new ImmediateTask(this, r)).subscribeOn(scheduler2).subscribe(new ListenerAdapter()));
    }

    public void postDelayed(Runnable r, long duration) {
        postDelayed(r, duration, Schedulers2.background());
    }

    /**
     * Observable.timer emits once after duration milliseconds, and DelayedTask runs the task on
     * that emission. Example: a duration of 500 runs r about 500 ms later unless cancel(r) comes
     * first.
     */
    public void postDelayed(Runnable r, long duration, Scheduler scheduler2) {
        if (r == null)
            return;
        tasks.put(r, "");
        subscriptions.put(r, Observable.timer(duration, TimeUnit.MILLISECONDS).doOnNext(new DelayedTask(this, r)).subscribeOn(scheduler2).subscribe(new ListenerAdapter()));
    }

    public void cancel(Runnable r) {
        if (r == null)
            return;
        // Removing the task first means work that is already running sees it gone at its check,
        // even before the unsubscribe takes effect. A null or unknown Runnable changes nothing.
        tasks.remove(r);
        Subscription subscription = subscriptions.remove(r);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
