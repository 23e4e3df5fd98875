/*
 * Abstract tunnel that wires a TunnelConnectionFactory, a SecureManager and a SendRecvManager
 * together. Connection events reach it as a ConnectionCallback, are cast to C, and go to the
 * handle methods. An opened connection is added to the SecureManager; a closed one is reported to
 * the SendRecvManager and then removed. Outgoing data goes through send or onData to the
 * SendRecvManager, and responses and send errors go to the TunnelCallback when one is set.
 * Subclasses supply createConnection, which the factory calls.
 */
package unnamed;

import com.dianping.nvtunnelkit.conn.ConnectionConfig;

import java.net.SocketAddress;

public abstract class TnTunnel<C extends TunnelConnection> implements SessionProvider,
		ConnectionCallback, DataHandler {
	private static final String TAG = StringDecrypter.decrypt("TNBaseTunnel");

	private final SecureManager connectionManager;
	private final SendRecvManager<C> sessionManager;

	private final ConnectionHelper<C> connectionHelper;

	private TunnelCallback<SendData, TnResponse> callback;

	/**
	 * The helper is built first because the SendRecvManager takes it. The tunnel registers itself
	 * as the connection callback last, after every field is assigned.
	 */
	public TnTunnel(NetworkContext context, TunnelConfig tnTunnelConfig, TunnelKitConfig tunnelConfig, AddressDelegate addressDelegate) {
		this.connectionHelper = new TunnelConnectionFactory(this, context, tunnelConfig, addressDelegate);
		this.connectionManager = new SecureManager(this, context, tnTunnelConfig.connectionPolicy);
		this.sessionManager = new SendRecvManager<C>(this, connectionHelper, tnTunnelConfig);
		this.connectionHelper.setConnectionCallback(this);
	}

	public void start() {
		connectionHelper.startConnecting();
	}

	public void setCallback(TunnelCallback<SendData, TnResponse> callback) {
		this.callback = callback;
	}

	public void send(SendData sendData) {
		sessionManager.send(sendData);
	}

	/**
	 * Hands a finished result to the SendRecvManager through sendInternal.
	 */
	void deliver(TnResult sPackage) {
		sessionManager.sendInternal(sPackage);
	}

	protected abstract C createConnection(ConnectionConfig connectionConfig, SocketAddress socketAddress);

	public ConnectionPool<C> getConnectionPool() {
		return connectionHelper.getConnectionPool();
	}

	public TunnelKitConfig getTunnelConfig() {
		return connectionHelper.getTunnelConfig();
	}

	public SecureManager getConnectionManager() {
		return connectionManager;
	}

	/**
	 * Responses are dropped while no callback is set.
	 */
	public void onReceive(TnResponse revData) {
		if(callback != null) {
			callback.onRecvSuccess(revData);
		}
	}

	/**
	 * A SendException goes to onRecvError together with its SendData; any other Throwable goes to
	 * onException.
	 */
	public void onSendError(SendData sendData, Throwable th) {
		if(callback == null) {
			return;
		}
		if(th instanceof SendException) {
			callback.onRecvError(sendData, (SendException)th);
		} else {
			callback.onException(th);
		}
	}

	public TnEncoder newSendData() {
		return new TnEncoder();
	}

	public TnResponseAdapter newReceiveData() {
		return new TnResponseAdapter();
	}

	public void handleOpened(C c) {
		connectionManager.addConnection(c);
	}

	/**
	 * The SendRecvManager hears of the close before the SecureManager removes the connection.
	 */
	public void handleClosed(C c) {
		if(sessionManager != null) {
			sessionManager.onConnectionClosed(c);
		}
		connectionManager.removeConnection(c);
	}

	/**
	 * Errors are ignored here; handleClosed is the method that cleans up.
	 */
	public void handleError(C c, Throwable th) {
	}

	public void connectionOpened(C connection) {
		connectionHelper.connectionOpened(connection);
	}

	@Override
	public Session getSession(String sessionId) {
		return sessionManager.getSession(sessionId);
	}

	public void connectionClosed(C connection) {
		connectionHelper.connectionClosed(connection);
	}

	public boolean hasConnection() {
		return connectionHelper.hasActiveConnection();
	}

	public void stop() {
		connectionHelper.stopConnecting();
	}

	@Override
	public void onData(Object sendData) {
		send((SendData) sendData);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onError(Connection connection, Throwable th) {
		handleError((C) connection, th);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onClosed(Connection connection) {
		handleClosed((C) connection);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onOpened(Connection connection) {
		handleOpened((C)connection);
	}
}
