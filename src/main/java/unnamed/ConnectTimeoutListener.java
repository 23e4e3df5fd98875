/*
 * Forwards the socket.io `connect_timeout` event to `SocketClient.fireConnectTimeout`; any event
 * arguments are ignored.
 */
package unnamed;

import io.socket.emitter.Emitter;

class ConnectTimeoutListener implements Emitter.Listener {
    final SocketClient socketClient;

    ConnectTimeoutListener(SocketClient socketClient) {
        this.socketClient = socketClient;
    }

    @Override
    public void call(Object... objects) {
        socketClient.fireConnectTimeout();
    }
}
