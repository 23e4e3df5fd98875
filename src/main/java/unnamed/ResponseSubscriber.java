/*
 * Adapts a response stream to the ResponseCallback of one request. Each outcome first removes the
 * request from SharkService's pending map and then calls the handler. A stream error reaches
 * onFailure as a -170 response.
 */
package unnamed;

import rx.Subscriber;

class ResponseSubscriber extends Subscriber<HttpResponse2> {
	ResponseCallback handler;
	HttpRequest2 request;

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(Throwable e) {
		SharkService.pendingSubscribers.remove(this.request.getRequestId());
		HttpResponse2 response = (new NetworkResponseBuilder()).setCode(-170).setError(e).build();
		this.handler.onFailure(this.request, response);
		e.printStackTrace();
	}

	@Override
	public void onNext(HttpResponse2 result) {
		SharkService.pendingSubscribers.remove(this.request.getRequestId());

		// Handler exceptions are caught here, so they do not turn into a stream error.
		try {
			if (result.isSuccess())
				this.handler.onSuccess(this.request, result);
			else
				this.handler.onFailure(this.request, result);
		} catch (Exception e) {
			e.printStackTrace();
			Log.debug("process handler throws exception:" + e);
		}
	}

}
