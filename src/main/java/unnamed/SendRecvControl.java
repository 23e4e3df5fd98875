/*
 * SessionProvider that also exposes its SecureManager, a session setter and the connection state.
 */
package unnamed;

public interface SendRecvControl extends SessionProvider {
	SecureManager getConnection();

	void setSession(Session session);

	boolean isConnected();
}
