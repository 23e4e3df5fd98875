package unnamed;

import rx.Subscriber;

/**
 * RxJava Subscriber whose callbacks do nothing except onError, which logs the exception;
 * subclasses override only what they need.
 */
public class ListenerAdapter<T> extends Subscriber<T> {
    @Override
    public void onStart() {
    }

    @Override
    public void onError(Throwable e) {
        Log.exception("ListenerAdapter", e);
    }

    @Override
    public void onNext(T arg) {
    }

    @Override
    public void onCompleted() {
    }
}
