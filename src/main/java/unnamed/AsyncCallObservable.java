/*
 * Turns a Call into an Observable that emits one Response, then completes, or emits the failure.
 * Each subscription enqueues its own clone, and disposing cancels that clone.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Enqueues a copy of the call and emits its Response from the callback; disposing cancels it.
 */
final class AsyncCallObservable<T> extends Observable<Response<T>> {
    private final Call<T> originalCall;

    AsyncCallObservable(Call<T> originalCall) {
        this.originalCall = originalCall;
    }

    @Override
    protected void subscribeActual(final Observer<? super Response<T>> observer) {
        // A fresh clone per subscriber lets one observable be subscribed more than once.
        final Call<T> call = originalCall.clone();
        observer.onSubscribe(Disposables.fromAction(call::cancel));
        call.enqueue(new Callback2<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                // Once the clone is cancelled, nothing is delivered, so a disposed observer gets
                // no late events.
                if (call.isCanceled()) {
                    return;
                }
                try {
                    observer.onNext(response);
                    observer.onComplete();
                } catch (Throwable t) {
                    Exceptions.throwIfFatal(t);
                    RxJavaPlugins.onError(t);
                }
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    // Keeps both the call's failure and the observer's own error.
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
            }
        });
    }
}
