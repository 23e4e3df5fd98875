/*
 * Turns an Observable of Responses into one of Results. Each Response is wrapped and passed on. An
 * upstream error becomes one last Result followed by completion, instead of an error signal.
 * Disposal passes straight through, since the downstream receives the upstream's own Disposable.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Emits every Response, and any failure, as a Result, so the stream never errors.
 */
final class ResultObservable<T> extends Observable<Result<T>> {
    private final Observable<Response<T>> upstream;

    ResultObservable(Observable<Response<T>> upstream) {
        this.upstream = upstream;
    }

    @Override
    protected void subscribeActual(final Observer<? super Result<T>> observer) {
        upstream.subscribe(new Observer<Response<T>>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(Response<T> response) {
                observer.onNext(Result.response(response));
            }

            @Override
            public void onError(Throwable t) {
                // If the downstream throws while taking the error Result, that throw is sent as
                // onError. If onError throws too, both go to the RxJava global handler, with fatal
                // errors rethrown first.
                try {
                    observer.onNext(Result.<T>error(t));
                } catch (Throwable inner) {
                    try {
                        observer.onError(inner);
                    } catch (Throwable inner2) {
                        Exceptions.throwIfFatal(inner2);
                        RxJavaPlugins.onError(new CompositeException(inner, inner2));
                    }
                    // Returning here keeps onComplete from following the onError already sent.
                    return;
                }
                observer.onComplete();
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}
