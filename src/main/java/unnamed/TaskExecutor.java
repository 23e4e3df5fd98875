package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    final Map<Runnable, Subscription2> subscriptions = new ConcurrentHashMap<Runnable, Subscription2>();
    // tasks still pending; a cancelled task is removed here and no longer runs
    final Map<Runnable, String> tasks = new ConcurrentHashMap<Runnable, String>();

    public void post(Runnable r) {
        post(r, Schedulers2.background());
    }

    public void post(Runnable r, Scheduler2 scheduler2) {
        if (r == null)
            return;
        tasks.put(r, "");
        subscriptions.put(r, Observable2.create(new ImmediateTask(this, r)).subscribeOn(scheduler2).subscribe(new ListenerAdapter()));
    }

    public void postDelayed(Runnable r, long duration) {
        postDelayed(r, duration, Schedulers2.background());
    }

    public void postDelayed(Runnable r, long duration, Scheduler2 scheduler2) {
        if (r == null)
            return;
        tasks.put(r, "");
        subscriptions.put(r, Observable2.timer(duration, TimeUnit.MILLISECONDS).doOnNext(new DelayedTask(this, r)).subscribeOn(scheduler2).subscribe(new ListenerAdapter()));
    }

    public void cancel(Runnable r) {
        if (r == null)
            return;
        tasks.remove(r);
        Subscription2 subscription = subscriptions.remove(r);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
