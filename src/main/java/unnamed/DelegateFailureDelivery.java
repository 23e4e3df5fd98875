/*
 * Runs on callbackExecutor and passes the main call's failure to the user callback, naming the
 * wrapping call.
 */
package unnamed;

class DelegateFailureDelivery implements Runnable {
    final DelegateCallback owner;
    final Throwable error;

    DelegateFailureDelivery(DelegateCallback owner, Throwable error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        owner.callback.onFailure(owner.call, error);
    }
}
