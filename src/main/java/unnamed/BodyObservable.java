/*
 * Unwraps a stream of Responses into their bodies. A non-successful response is sent as an
 * HttpException, and the terminated flag then hides the upstream's own completion or error, so the
 * observer sees only one terminal event.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Emits the body of a successful Response; any other response becomes an HttpException.
 */
final class BodyObservable<T> extends Observable<T> {
    private final Observable<Response<T>> upstream;

    BodyObservable(Observable<Response<T>> upstream) {
        this.upstream = upstream;
    }

    @Override
    protected void subscribeActual(final Observer<? super T> observer) {
        upstream.subscribe(new Observer<Response<T>>() {
            private boolean terminated;

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(Response<T> response) {
                // Successful responses pass their body through and do not end the stream.
                if (response.isSuccessful()) {
                    observer.onNext(response.body());
                    return;
                }
                // Set before onError so terminal events from upstream after this error are
                // dropped.
                terminated = true;
                Throwable t = new HttpException(response);
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
            }

            @Override
            public void onComplete() {
                if (!terminated) {
                    observer.onComplete();
                }
            }

            @Override
            public void onError(Throwable t) {
                // An upstream error after an HttpException breaks the one-terminal-event rule, so
                // it is reported globally instead.
                if (!terminated) {
                    observer.onError(t);
                } else {
                    RxJavaPlugins.onError(new AssertionError("This should never happen!", t));
                }
            }
        });
    }
}
