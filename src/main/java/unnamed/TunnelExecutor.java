/*
 * Runs one tunnel request when its Observable is subscribed. It converts the request, registers a
 * PendingTunnelCall under that send data, sends it, then blocks for an ack and the final response
 * and emits them. The finally block removes the pending entry whether the call finishes, times out
 * or is interrupted.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;

class TunnelExecutor implements Observable.OnSubscribe {
	final HttpRequest2 request;
	final long startTime;
	final TunnelService service;

	TunnelExecutor(TunnelService service, HttpRequest2 request, long startTime) {
		this.service = service;
		this.request = request;
		this.startTime = startTime;
	}

	/**
	 * Registers the pending call, sends the request and waits for the ack and the response.
	 */
	public void subscribe(Subscriber<? super HttpResponse2> subscriber) {
		SendData tnRequest = TunnelMessages.toSendData(this.request);
		try {
			// The response timeout serves as both the send expiry and the total wait budget.
			tnRequest.expireTime = ConfigManager.getRespTimeout();
			PendingTunnelCall result = new PendingTunnelCall(tnRequest.expireTime);

			// The entry is registered before sending, so a fast callback can still find it.
			this.service.pendingRequests.put(tnRequest, result);
			this.service.tunnelClient.send(tnRequest);

			HttpResponse2 ackResponse = result.waitForAck();
			if (ackResponse != null) {
				subscriber.onNext(ackResponse);
			}

			HttpResponse2 response = result.waitForResponse();
			subscriber.onNext(response);
			subscriber.onCompleted();

			this.service.logSession(result.session, this.startTime);
		} catch (InterruptedException e) {
			TunnelService.log("tunnel exec interrupted.");
			Log.error(TunnelService.TAG, "tunnel exec interrupted.");
			Thread.currentThread().interrupt();
			subscriber.onError(e);
		} finally {
			this.service.pendingRequests.remove(tnRequest);
		}
	}

	@Override
	public void call(Object o) {
		this.subscribe((Subscriber) o);
	}
}
