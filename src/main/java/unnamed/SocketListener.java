/*
 * Connection lifecycle callbacks that `SocketClient` invokes, each call wrapped in its own
 * try/catch.
 */
package unnamed;

public interface SocketListener {
    void onConnect();

    void onDisconnect();

    void onConnectTimeout();

    void onConnectError(Exception ex);
}
