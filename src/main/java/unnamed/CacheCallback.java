/*
 * Receives the outcome of the local-cache copy of a call and re-posts it to the wrapping call's
 * callbackExecutor, where a delivery task invokes the cache-specific callback methods.
 */
package unnamed;

class CacheCallback implements Callback2 {
    final ExecutorCallbackCall call;
    final Callback2 callback;

    CacheCallback(ExecutorCallbackCall call, Callback2 callback) {
        this.call = call;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call call, Response response) {
        this.call.callbackExecutor.execute(new CacheResponseDelivery(this, response));
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        this.call.callbackExecutor.execute(new CacheFailureDelivery(this, t));
    }
}
