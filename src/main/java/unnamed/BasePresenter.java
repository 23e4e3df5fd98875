package unnamed;

/**
 * Holds the view it is attached to, until detached.
 */
public class BasePresenter<V extends HasPresenter> implements Callback<V> {
    protected V attachedView;

    @Override
    public void attach(V view) {
        attachView(view);
    }

    public void attachView(V view) {
        attachedView = view;
    }

    public V getView() {
        return attachedView;
    }

    @Override
    public void detach() {
        attachedView = null;
    }
}
