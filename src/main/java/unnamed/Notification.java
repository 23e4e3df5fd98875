/*
 * Encodes stream events as plain objects. A value passes through unchanged, null becomes a shared
 * null marker, completion becomes a shared completed marker, and an error is wrapped in a
 * Sentinel. accept turns such an object back into the matching Observer call, and getValue unwraps
 * the null marker. One shared instance serves every type parameter because it holds no per-type
 * state.
 */
package unnamed;

import rx.Observer;

public final class Notification<T> {
    private Notification() {
    }
    private static final Notification instance = new Notification();

    public static <T> Notification<T> getInstance() {
       return instance;
    }

    private static final Object completedSentinel = new CompletedSentinel();
    private static final Object nullSentinel = new NullSentinel();

    public  Object wrapValue(T t) {
        if (t == null) {
            return nullSentinel;
        }
        return t;
    }

    public  Object completed() {
        return completedSentinel;
    }

    public  Object error(Throwable e) {
        return new Sentinel(e);
    }

    /**
     * Calls the Observer method matching the notification; returns true for completed or error.
     * @param o
     * @param n
     * @return
     */
    public  boolean accept(Observer<? super T> o, Object n) {
        if (n == completedSentinel) {
            o.onCompleted();
            return true;
        }
        if (n == nullSentinel) {
            o.onNext(null);
            return false;
        }
        if (n != null) {
            // Matches the exact class only, so a Sentinel subclass would be passed on as an
            // ordinary value.
            if (n.getClass() == Sentinel.class) {
                o.onError(((Sentinel)(n)).throwable);
                return true;
            }
            o.onNext((T)n);
        }
        else {
            throw new IllegalArgumentException("The lite notification can not be null");
        }
        return false;
    }

    public T getValue(Object n){
    	return n == nullSentinel ? null : (T)n;
    }
}
