/*
 * Runs on callbackExecutor and passes the main call's response to the user callback.
 */
package unnamed;

import java.io.IOException;

class DelegateResponseDelivery implements Runnable {
    final DelegateCallback owner;
    final Response response;

    DelegateResponseDelivery(DelegateCallback owner, Response response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        // Checked when this task runs, not when the response arrived, so a cancel between the two
        // still yields a failure.
        if (owner.call.delegate.isCanceled()) {
            // a cancelled call is delivered as a failure
            owner.callback.onFailure(owner.call, new IOException("Canceled"));
        } else {
            owner.callback.onResponse(owner.call, response);
        }
    }
}
