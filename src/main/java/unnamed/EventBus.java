/*
 * Process-wide bus built on a publish subject: post pushes any object to the current subscribers,
 * and observe filters by type, so earlier events are not replayed.
 */
package unnamed;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class EventBus {
	private static volatile EventBus instance;
	/**
	 * The serialized wrapper lets several threads post at once while keeping onNext calls one at a
	 * time.
	 */
	private final Subject bus = new SerializedSubject(PublishSubject.create());

	private EventBus() {
	}

	public static EventBus getInstance() {
		if (instance == null) {
			synchronized (EventBus.class) {
				if (instance == null) {
					instance = new EventBus();
				}
			}
		}
		return instance;
	}

	public void post(Object event) {
		bus.onNext(event);
	}

	public <T> Observable<T> observe(Class<T> eventType) {
		return bus.ofType(eventType).asObservable();
	}
}
