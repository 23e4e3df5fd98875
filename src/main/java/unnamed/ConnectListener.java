/*
 * Forwards the socket.io `connect` event to `SocketClient.fireConnect`, ignoring the event
 * arguments.
 */
package unnamed;

import io.socket.emitter.Emitter;

class ConnectListener implements Emitter.Listener {
    final SocketClient socketClient;

    ConnectListener(SocketClient socketClient) {
        this.socketClient = socketClient;
    }

    @Override
    public void call(Object... objects) {
        socketClient.fireConnect();
    }
}
