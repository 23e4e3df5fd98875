/*
 * On each socket.io `transport` event, attaches listeners to the new transport's header events so
 * `SocketClient` can inject request headers and capture response headers.
 */
package unnamed;

import io.socket.emitter.Emitter;
import io.socket.engineio.client.Transport;

class TransportListener implements Emitter.Listener {
    final SocketClient socketClient;

    TransportListener(SocketClient socketClient) {
        this.socketClient = socketClient;
    }

    @Override
    public void call(Object... objects) {
        // socket.io passes the newly created Transport as the first argument of this event.
        Transport transport = (Transport) objects[0];
        transport.on("requestHeaders", new RequestHeadersListener(this));
        transport.on("responseHeaders", new ResponseHeadersListener(this));
    }
}
