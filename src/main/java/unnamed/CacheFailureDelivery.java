package unnamed;

/**
 * Runs on callbackExecutor and forwards the cache call's failure to onCacheFailure.
 */
class CacheFailureDelivery implements Runnable {
    final CacheCallback owner;
    final Throwable error;

    CacheFailureDelivery(CacheCallback owner, Throwable error) {
        this.owner = owner;
        this.error = error;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        ((CacheAwareCallback) owner.callback).onCacheFailure(owner.call, error);
    }
}
