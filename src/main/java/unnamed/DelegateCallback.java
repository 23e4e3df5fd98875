/*
 * Receives the outcome of the main delegate call and re-posts it to the wrapping call's
 * callbackExecutor, where a delivery task invokes the user's onResponse or onFailure.
 */
package unnamed;

class DelegateCallback implements Callback2 {
    final ExecutorCallbackCall call;
    final Callback2 callback;

    DelegateCallback(ExecutorCallbackCall call, Callback2 callback) {
        this.call = call;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call call, Response response) {
        this.call.callbackExecutor.execute(new DelegateResponseDelivery(this, response));
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        this.call.callbackExecutor.execute(new DelegateFailureDelivery(this, t));
    }
}
