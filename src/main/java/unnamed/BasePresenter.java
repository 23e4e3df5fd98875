/*
 * Keeps the attached view and the subscriptions started for it; detach drops both.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view it is attached to, until detached.
 */
public class BasePresenter<V extends HasPresenter> implements Callback<V> {
    protected V attachedView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attach(V view) {
        attachView(view);
    }

    /**
     * Replaces any earlier view without detaching it.
     */
    public void attachView(V view) {
        attachedView = view;
    }

    public V getView() {
        return attachedView;
    }

    /**
     * Kept until detach, which disposes it.
     */
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void detach() {
        attachedView = null;
        // clear disposes every subscription but leaves the container usable for the next attach.
        disposables.clear();
    }
}
