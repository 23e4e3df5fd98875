/*
 * Sends requests over a ConnectionTunnel and turns its callbacks back into per-request responses.
 * execute starts the tunnel and returns an Observable that runs TunnelExecutor on an I/O
 * scheduler, which parks a PendingTunnelCall in pendingRequests keyed by the sent data.
 * onRecvSuccess and onRecvError look up that entry and complete it. The class also supplies secure
 * settings from ConfigManager, and the address list while no connection exists.
 */
package unnamed;

import java.net.SocketAddress;

import rx.Observable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class TunnelService
		implements RequestExecutor, SecureDelegate, TunnelCallback<SendData, TnResponse>, AddressDelegate {
	static final String TAG = StringDecrypter.decrypt("TNTunnelService");
	public static boolean debugLog = false;
	final ConnectionTunnel tunnelClient;
	/**
	 * Concurrent because executor threads add and remove entries while tunnel callbacks read them.
	 */
	Map<SendData, PendingTunnelCall> pendingRequests;
	private final NetworkContext context;
	private boolean background;
	private final TunnelIpProvider addressProvider;
	private final AtomicBoolean started;

	public TunnelService(NetworkContext context) {
		this.pendingRequests = new ConcurrentHashMap();
		this.context = context;

		TunnelKitConfig config = TunnelMessages.getTunnelConfig();
		TunnelConfig tc = new TunnelConfig();
		tc.enableSession = true;
		tc.enableSessionCheck = true;
		tc.connectionPolicy = this;

		this.tunnelClient = new ConnectionTunnel(context, tc, config, this);

		this.tunnelClient.setCallback(this);
		this.addressProvider = new TunnelIpProvider();
		this.started = new AtomicBoolean(false);
	}

	public void start() {
		// The whole start is skipped while background work is disallowed.
		if (!isBackgroundAllowed()) {
			Log.debug(TAG, "TNTunnelService not allow background to start.");
			return;
		}
		// The compare-and-set configures addresses only once, even under concurrent calls, while
		// the client start below runs on every call.
		if ((!this.started.get()) && (this.started.compareAndSet(false, true))) {
			addressProvider.configure(0);
		}

		this.tunnelClient.start();
	}

	public boolean isBackgroundAllowed() {
		return !this.background;
	}

	@Override
	public Observable<HttpResponse2> execute(final HttpRequest2 req) {
		// Starts the tunnel first, so the send inside TunnelExecutor goes to a started client.
		start();

		final long startTime = TunnelTimeUtil.currentTime();

		// Nothing is sent until subscription, and the blocking waits run on the I/O scheduler
		// rather than the caller's thread.
		return Observable.create(new TunnelExecutor(this, req, startTime))
				.subscribeOn(Schedulers2.io());
	}

	@Override
	public SecureInfo getConfig() {
		SecureInfo secureInfo = new SecureInfo();
		secureInfo.keyIndex = ConfigManager.getSampleRate();
		secureInfo.secretVersion = ConfigManager.getAppVersion();
		secureInfo.uuid = ConfigManager.getUuid();
		secureInfo.enabled = true;
		return secureInfo;
	}

	@Override
	public void setConnection(SecureManager secureManagerHelper) {
		secureManagerHelper.setListener(new EncryptCallback(this));
		initSecureManager(this.context, secureManagerHelper);
	}

	private void initSecureManager(NetworkContext ctx, SecureManager secureManagerHelper) {
		String model = "";
		String os = "windows";
		String resolution = "";
		String bundid = "";

		secureManagerHelper.init(model, os, bundid, resolution);
	}

	@Override
	public List<SocketAddress> getAddresses() {
		// Returns null when there is no client or a connection already exists. Otherwise it
		// returns the provider's pool or its single fallback address.
		if ((this.tunnelClient == null) || (this.tunnelClient.hasConnection())) {
			return null;
		}
		return this.addressProvider.getAddresses();
	}

	@Override
	public void onRecvSuccess(TnResponse tnResponse) {
		System.out.println("onSuccess--->");

		Session session = tunnelClient.getSession(tnResponse.sessionId);
		// The entry is found through the session's original request, and a missing entry means its
		// result is dropped.
		PendingTunnelCall result = pendingRequests.get(session.request);
		if (result != null)
			result.onSessionResult(session, null);
	}

	@Override
	public void onRecvError(SendData tnRequest, SendException tr) {
		System.out.println("onError--->" + tr);

		// A missing entry means the executor has already removed it, so the error is dropped.
		PendingTunnelCall result = pendingRequests.get(tnRequest);
		if (result != null)
			result.onSessionResult(null, tr);
	}

	@Override
	public void onException(Throwable tr) {
		System.out.println("onError2--->");
		Log.error(TAG, "onError...", tr);
		if ((tr instanceof DataSizeException)) {
		}
	}

	void logSession(Session tnSession, long startTime) {
		// Timing is logged only when debugLog is on, and a null session means the call ended
		// without one, such as on timeout.
		if (!debugLog) {
			return;
		}
		long endTime = TunnelTimeUtil.currentTime();

		if (tnSession == null)
			log("timeout tnSession is null.");
		else
			log("s : " + (tnSession.endTime - tnSession.startTime) + " ms, ip: "
					+ tnSession.connection.getIp() + ", tn time: " + (endTime - startTime) + " ms.");
	}

	/**
	 * Adds the current thread id, so lines from executor and callback threads can be told apart.
	 */
	static void log(String msg) {
		if (!debugLog) {
			return;
		}

		String tid = "[tid: " + Thread.currentThread().getId() + "]";
		System.out.println("jsmith----> " + tid + " -> " + msg);
	}
}
