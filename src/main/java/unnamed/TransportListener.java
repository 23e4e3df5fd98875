package unnamed;

import io.socket.engineio.client.Transport;

class TransportListener implements EmitterListener {
    final SocketClient socketClient;

    TransportListener(SocketClient socketClient) {
        this.socketClient = socketClient;
    }

    @Override
    public void call(Object... objects) {
        // objects[0] is cast without a check, so a missing or non-Transport argument throws.
        Transport transport = (Transport) objects[0];
        // Attaches the two header listeners under the "requestHeaders" and "responseHeaders"
        // names.
        transport.a("requestHeaders", new RequestHeadersListener(this));
        transport.a("responseHeaders", new ResponseHeadersListener(this));
    }
}
