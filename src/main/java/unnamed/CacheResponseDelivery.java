/*
 * Runs on callbackExecutor and hands a successful cache response to onCacheResponse.
 */
package unnamed;

import java.io.IOException;

class CacheResponseDelivery implements Runnable {
    final CacheCallback owner;
    final Response response;

    CacheResponseDelivery(CacheCallback owner, Response response) {
        this.owner = owner;
        this.response = response;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        // The cancel check reads the original delegate, not the cloned cache call, so cancelling
        // the wrapper turns even a cached success into onCacheFailure with an IOException.
        if (owner.call.delegate.isCanceled()) {
            ((CacheAwareCallback) owner.callback).onCacheFailure(owner.call, new IOException("Canceled"));
        } else {
            ((CacheAwareCallback) owner.callback).onCacheResponse(owner.call, response);
        }
    }
}
