/*
 * Adapts a call to an RxJava Observable that runs it synchronously when subscribed and emits at
 * most one Response before completing. Each subscriber clones the call, so one original can be
 * subscribed to more than once, and disposing cancels only that subscriber's copy.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Executes a copy of the call on the subscribing thread and emits its Response; disposing cancels
 * it.
 */
final class CallObservable<T> extends Observable<Response<T>> {
    private final Call<T> originalCall;

    CallObservable(Call<T> originalCall) {
        this.originalCall = originalCall;
    }

    @Override
    protected void subscribeActual(Observer<? super Response<T>> observer) {
        Call<T> call = originalCall.clone();
        observer.onSubscribe(Disposables.fromAction(call::cancel));
        // Set just before onComplete, so an error thrown after that point goes to the global
        // RxJava handler because the observer has already terminated.
        boolean terminated = false;
        try {
            Response<T> response = call.execute();
            // A call cancelled by disposal delivers nothing, neither value nor error.
            if (!call.isCanceled()) {
                observer.onNext(response);
            }
            if (!call.isCanceled()) {
                terminated = true;
                observer.onComplete();
            }
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            if (terminated) {
                RxJavaPlugins.onError(t);
            } else if (!call.isCanceled()) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    // If onError itself throws, both errors go to the global handler together.
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
            }
        }
    }
}
