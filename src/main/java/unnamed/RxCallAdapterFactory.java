/*
 * Decides, from a service method's return type, how an RxCallAdapter emits the call. Completable
 * ignores the body. Observable, Flowable, Single and Maybe are unwrapped to choose between
 * emitting the body, a Response or a Result. Any other return type gets null, so ServiceClient
 * moves on to its next factory. The scheduler and async flag are fixed per instance and passed to
 * every adapter it makes.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Adapts calls to RxJava 2 types: Observable, Flowable, Single, Maybe of a body, a Response or a
 * Result, and Completable.
 */
public final class RxCallAdapterFactory extends CallAdapterFactory {
    private final Scheduler scheduler;
    private final boolean isAsync;

    private RxCallAdapterFactory(Scheduler scheduler, boolean isAsync) {
        this.scheduler = scheduler;
        this.isAsync = isAsync;
    }

    /** Synchronous calls on the subscribing thread. */
    public static RxCallAdapterFactory create() {
        return new RxCallAdapterFactory(null, false);
    }

    @Override
    public CallAdapter<?> callAdapter(Type returnType, Annotation[] annotations, ServiceClient retrofit) {
        Class<?> rawType = getRawType(returnType);
        if (rawType == Completable.class) {
            // Completable has no type argument, so the response type is Void and isBody is set,
            // and the final true flag marks the Completable case.
            return new RxCallAdapter(Void.class, scheduler, isAsync, false, true, false, false, false, true);
        }
        boolean isFlowable = rawType == Flowable.class;
        boolean isSingle = rawType == Single.class;
        boolean isMaybe = rawType == Maybe.class;
        if (rawType != Observable.class && !isFlowable && !isSingle && !isMaybe) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException(rawType.getSimpleName() + " return type must be parameterized");
        }
        // For Observable<Response<User>> the argument is Response<User>, so the Response branch
        // sets responseType to User. For Observable<User>, responseType is User itself and isBody
        // is true.
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        Class<?> rawObservableType = getRawType(observableType);
        boolean isResult = false;
        boolean isBody = false;
        Type responseType;
        if (rawObservableType == Response.class || rawObservableType == Result.class) {
            // A bare Response or Result names no body type, so there would be nothing to convert
            // into.
            if (!(observableType instanceof ParameterizedType)) {
                throw new IllegalStateException(rawObservableType.getSimpleName() + " must be parameterized");
            }
            responseType = getParameterUpperBound(0, (ParameterizedType) observableType);
            isResult = rawObservableType == Result.class;
        } else {
            responseType = observableType;
            isBody = true;
        }
        return new RxCallAdapter(responseType, scheduler, isAsync, isResult, isBody, isFlowable, isSingle, isMaybe, false);
    }
}
