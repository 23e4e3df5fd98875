/*
 * Runs one HttpCall on an executor thread and reports the outcome to a Callback2. Under the call's
 * own lock it marks the call executed and reuses or builds its request; outside the lock it sends
 * the request through the interceptor chain, parses the result and hands either the Response or
 * the Throwable to the callback. The worker thread is renamed while the request is in flight.
 */
package unnamed;

import java.io.IOException;

class AsyncCallbackTask implements  Runnable {

    final HttpCall call;
    final Callback2 callback;

    AsyncCallbackTask(HttpCall call, Callback2 callback) {
        this.call = call;
        this.callback = callback;
    }

    @Override
    public void run() {
        Request request = null;
        Throwable failure = null;
        // Locking on the call shares the executed flag, cached request and stored failure with
        // HttpCall.execute and request(), so running a call twice throws "Already executed."
        synchronized  (call) {
            if (call.executed) {
                throw new IllegalStateException("Already executed.");
            }
            call.executed = true;

            failure = call.creationFailure;
            // The request is built only when none is cached and no earlier failure exists;
            // IOException and RuntimeException are stored on the call so later request() calls
            // rethrow them, while other Throwables are only reported to the callback.
            if ((request = call.originalRequest) == null && failure == null) {
                try {
                    request = call.originalRequest = call.serviceMethod.toRequest(call.args);
                } catch (IOException | RuntimeException e) {
                    failure = call.creationFailure = e;
                } catch (Throwable t) {
                    failure = t;
                }
            }
        }

        if (failure != null) {
            callback.onFailure(call, failure);
            return;
        }

        String name = "";
        try {
            name = call.findPath(request.getUrl());
        } catch (Throwable t) {
            //ignore it
        }

        Thread.currentThread().setName("Retrofit-" + name);
        // An exception thrown by onResponse itself is caught here as well and passed to onFailure.
        try {
            HttpResponse3 rawResponse = call.getResponseWithInterceptorChain(request);
            Response response = call.parseResponse(rawResponse);
            callback.onResponse(call, response);
        } catch (Throwable t) {
            callback.onFailure(call, t);
            return;
        } finally {
            // Resetting the name after success or failure keeps a pooled thread from showing the
            // last request's path.
            Thread.currentThread().setName("Retrofit-Idle");
        }
    }
}
