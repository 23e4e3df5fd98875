/*
 * Keeps observers in a copy-on-write list, so notifyChanged walks a snapshot and an observer may
 * unregister during its own callback.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The observers of an adapter; an observer is held once.
 */
public class ObserverList {
    private final CopyOnWriteArrayList<DataObserver> observers = new CopyOnWriteArrayList<>();

    public void register(DataObserver observer) {
        observers.addIfAbsent(observer);
    }

    public void unregister(DataObserver observer) {
        observers.remove(observer);
    }

    public void notifyChanged() {
        for (DataObserver observer : observers) {
            observer.onChanged();
        }
    }
}
