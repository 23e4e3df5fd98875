/*
 * Wraps the first argument of a socket.io `error` event as the exception of a `SocketEvent` and
 * dispatches it to the client's message handlers.
 */
package unnamed;

import io.socket.emitter.Emitter;

class ErrorListener implements Emitter.Listener {
    final SocketClient socketClient;

    ErrorListener(SocketClient socketClient) {
        this.socketClient = socketClient;
    }

    @Override
    public void call(Object... objects) {
        // With null or no arguments nothing is dispatched.
        if (objects != null && objects.length > 0) {
            Exception ex = (Exception) objects[0];
            socketClient.dispatchMessage(new SocketEvent(null, ex, null));
        }
    }
}
