/*
 * Process-wide event bus built on RxJava. post pushes events into one serialized PublishSubject,
 * and observe returns that stream filtered to a given Event type. Subscribers receive only events
 * posted after they subscribe, because PublishSubject replays nothing.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 事件总线，基于RxJava
 *
 */
public final class EventBus2 {
    // volatile 可保证指令不会被重排优化
    private static volatile EventBus2 instance;
    // 注意Subject 是非线程安全的，需要转为线程安全
    private final Subject<Object> subject;
    private final Map<Class<? extends Event>, Object> stickyEvents;

    /**
     * 内部使用 {@link PublishSubject}
     */
    private EventBus2() {
        // toSerialized lets several threads call onNext at once while subscribers still get events
        // one at a time.
        subject = PublishSubject.create().toSerialized();
        stickyEvents = new ConcurrentHashMap<>();
    }

    public static EventBus2 getInstance() {
        // 此处为双重校验，第一次校验是为了保证后续调用性能，第二次判空以保证线程安全
        if (instance == null) {
            synchronized (EventBus2.class) {
                if (instance == null) {
                    instance = new EventBus2();
                }
            }
        }
        return instance;
    }

    public void post(Event event) {
        subject.onNext(event);
    }

    public <T extends Event> Observable<T> observe(Class<T> eventType) {
        // ofType tests with isInstance, so subclasses of eventType are delivered as well.
        return subject.ofType(eventType);
    }

}
