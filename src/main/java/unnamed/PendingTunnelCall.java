/*
 * Tracks one tunnel request in flight so a caller thread can block for the ack and then for the
 * final response. Tunnel callbacks call onSessionResult, which fills those fields and opens the
 * matching latches. waitForAck must run first, because it records the send time that
 * waitForResponse uses to find the time left.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

class PendingTunnelCall {
	final CountDownLatch ackLatch = new CountDownLatch(1);

	final CountDownLatch respLatch = new CountDownLatch(1);
	long timeoutMs;
	HttpResponse2 response;
	HttpResponse2 ackResponse;
	Session session;
	long sendTime;

	public PendingTunnelCall(long timeout) {
		this.timeoutMs = timeout;

		// A zero or negative timeout becomes 1 ms, so both waits stay bounded.
		if (this.timeoutMs <= 0L)
			this.timeoutMs = 1L;
	}

	HttpResponse2 waitForAck() throws InterruptedException {
		TunnelService.log("waitForAck ----->");

		this.sendTime = System.currentTimeMillis();
		if (!this.ackLatch.await(this.timeoutMs, TimeUnit.MILLISECONDS)) {
			TunnelService.log("waitForAck time out.");
			Log.error(TunnelService.TAG, "response get ack time out.");
		}
		return this.ackResponse;
	}

	HttpResponse2 waitForResponse() throws InterruptedException {
		// The two waits share one budget: with a 25000 ms timeout and an ack after 4000 ms, about
		// 21000 ms remain, and an overrun still waits 1 ms.
		long waitTime = this.timeoutMs - (System.currentTimeMillis() - this.sendTime);
		TunnelService.log("waitForResp -----> waitTime: " + waitTime);
		if (!this.respLatch.await(Math.max(1L, waitTime), TimeUnit.MILLISECONDS)) {
			TunnelService.log("waitForResp time out.");
			Log.error(TunnelService.TAG, "response get resp time out.");
		}

		if (this.response == null) {
			TunnelService.log("resp is null, time out.");
			Log.error(TunnelService.TAG, "resp is null, time out.");
			this.response = TunnelMessages.emptyResponse();
		}

		return this.response;
	}

	void onSessionResult(Session tnSession, SendException tr) {
		this.session = tnSession;
		// Once a final response is set, later results are ignored, but the session is still
		// recorded.
		if (this.response != null)
			return;

		if (tr != null) {
			this.response = TunnelMessages.errorResponse(tr);
			this.ackLatch.countDown();
			this.respLatch.countDown();
		} else {
			// An ack-flagged session opens only the ack latch, so the caller keeps waiting for the
			// final response.
			if ((tnSession != null) && (tnSession.response != null) && (tnSession.response.ack)) {
				this.ackResponse = TunnelMessages.sessionResponse(tnSession);
				this.ackLatch.countDown();
			} else {
				this.response = TunnelMessages.sessionResponse(tnSession);
				this.ackLatch.countDown();
				this.respLatch.countDown();
			}
		}
	}
}
