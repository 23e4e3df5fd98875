/*
 * Turns a Call into the RxJava type that a service method declared. adapt first wraps the call in
 * a synchronous or an asynchronous Observable. It then optionally maps the stream to Result items
 * or body items, and subscribes on the scheduler if one is set. Finally it converts to Flowable,
 * Single, Maybe or Completable, or keeps the Observable. The flags are fixed at construction, so
 * each adapter serves one return-type shape.
 */
package unnamed;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.lang.reflect.Type;

final class RxCallAdapter implements CallAdapter<Object> {
    private final Type responseType;
    private final Scheduler scheduler;
    private final boolean isAsync;
    private final boolean isResult;
    private final boolean isBody;
    private final boolean isFlowable;
    private final boolean isSingle;
    private final boolean isMaybe;
    private final boolean isCompletable;

    RxCallAdapter(Type responseType, Scheduler scheduler, boolean isAsync, boolean isResult, boolean isBody, boolean isFlowable, boolean isSingle, boolean isMaybe, boolean isCompletable) {
        this.responseType = responseType;
        this.scheduler = scheduler;
        this.isAsync = isAsync;
        this.isResult = isResult;
        this.isBody = isBody;
        this.isFlowable = isFlowable;
        this.isSingle = isSingle;
        this.isMaybe = isMaybe;
        this.isCompletable = isCompletable;
    }

    @Override
    public Type responseType() {
        return this.responseType;
    }

    @Override
    public <T> Object adapt(Call<T> call) {
        Observable callObservable = this.isAsync ? new AsyncCallObservable(call) : new CallObservable(call);
        Observable responseObservable;
        // isResult is checked before isBody, so when both are true the Result wrapper wins.
        if (this.isResult) {
            responseObservable = new ResultObservable(callObservable);
        } else if (this.isBody) {
            responseObservable = new BodyObservable(callObservable);
        } else {
            responseObservable = callObservable;
        }

        Observable observable = responseObservable;
        if (this.scheduler != null) {
            observable = observable.subscribeOn(this.scheduler);
        }

        // Flags are tested in the order Flowable, Single, Maybe, Completable, and the first true
        // one decides. With LATEST, only the newest item is kept while downstream lags.
        if (this.isFlowable) {
            return observable.toFlowable(BackpressureStrategy.LATEST);
        } else if (this.isSingle) {
            // singleOrError fails if the stream completes without an item.
            return observable.singleOrError();
        } else if (this.isMaybe) {
            // singleElement completes empty when no item arrives.
            return observable.singleElement();
        } else {
            return this.isCompletable ? observable.ignoreElements() : observable;
        }
    }
}
