package unnamed;

/**
 * Subscriber that ignores start and data and only logs errors.
 */
public class ListenerAdapter<T> extends ResponseSubscriber<T> {
    @Override
    public void onStart() {
    }

    @Override
    public void onError(Throwable e) {
        Log.exception("ListenerAdapter", e);
    }

    @Override
    public void onData(T arg) {
    }
}
