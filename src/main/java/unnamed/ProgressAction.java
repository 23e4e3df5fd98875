/*
 * Sends a progress event from the bus to the pending subscriber with the same request id.
 * onProgress is called only when that subscriber's handler is an AttemptListener, and otherwise
 * the event is dropped.
 */
package unnamed;

import rx.functions.Action1;

final class ProgressAction implements Action1 {
    public void onProgress(ProgressEvent progress) {
        ResponseSubscriber subscriber = SharkService.pendingSubscribers.get(progress.getRequestId());
        if (subscriber != null) {
            ResponseCallback handler = subscriber.handler;
            if (handler instanceof AttemptListener) {
                ((AttemptListener)handler).onProgress(subscriber.request, progress.getProgress(), progress.getTotal());
            }
        }

    }

    @Override
    public void call(Object o) {
        this.onProgress((ProgressEvent) o);
    }
}
