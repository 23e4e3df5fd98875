package unnamed;

import com.sankuai.ng.retrofit2.CacheOrigin;

import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * Asynchronous results are reposted to callbackExecutor. The synchronous execute() runs on the
 * caller's thread and is forwarded unchanged.
 */
final class ExecutorCallbackCall<T> implements Call<T> {
    final Executor callbackExecutor;
    final Call<T> delegate;

    ExecutorCallbackCall(Executor callbackExecutor, Call<T> delegate) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
    }

    @Override
    public void enqueue(final Callback2<T> callback) {
        if (callback == null) throw new NullPointerException("callback == null");
        if (callback instanceof CacheAwareCallback) {
            // a cache-aware callback additionally gets the result of a local-cache copy of the call
            if (delegate.request().cacheControl() != null) {
                final Call callCached = delegate.clone();
                // switch to local cache...
                callCached.request().cacheControl().setMode(CacheOrigin.Mode.LOCAL);
                // The cached result goes to onCacheResponse or onCacheFailure, never to the regular
                // callback methods.
                callCached.enqueue(new CacheCallback(this, callback));
            }
        }
        // The main call is always enqueued, so a cache-aware callback can receive both a cache
        // result and a main result. Their order is not fixed.
        delegate.enqueue(new DelegateCallback(this, callback));
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public Response<T> execute() throws IOException {
        return delegate.execute();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @SuppressWarnings("CloneDoesntCallSuperClone") // Performing deep clone.
    @Override
    public Call<T> clone() {
        // The clone keeps the same callbackExecutor around a clone of the delegate.
        return new ExecutorCallbackCall<>(callbackExecutor, delegate.clone());
    }

    @Override
    public Request request() {
        return delegate.request();
    }

}
