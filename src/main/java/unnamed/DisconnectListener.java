/*
 * Forwards the socket.io `disconnect` event to `SocketClient.fireDisconnect`; any event arguments
 * are ignored.
 */
package unnamed;

import io.socket.emitter.Emitter;

class DisconnectListener implements Emitter.Listener {
    final SocketClient socketClient;

    DisconnectListener(SocketClient socketClient) {
        this.socketClient = socketClient;
    }

    @Override
    public void call(Object... objects) {
        socketClient.fireDisconnect();
    }
}
