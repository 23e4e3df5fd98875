/*
 * Receives a transport's `responseHeaders` event and hands the header map to `SocketClient`, which
 * keeps it as its latest response headers.
 */
package unnamed;

import io.socket.emitter.Emitter;

import java.util.List;
import java.util.Map;

class ResponseHeadersListener implements Emitter.Listener {
    final TransportListener transportListener;

    ResponseHeadersListener(TransportListener transportListener) {
        this.transportListener = transportListener;
    }

    @Override
    public void call(Object... objects) {
        // Events whose first argument is missing or not a Map are ignored; the unchecked cast
        // assumes string keys mapping to string lists.
        if (objects != null && objects.length > 0 && objects[0] instanceof Map<?, ?>) {
            @SuppressWarnings("unchecked")
            Map<String, List<String>> headers = (Map<String, List<String>>) objects[0];
            transportListener.socketClient.storeResponseHeaders(headers);
        }
    }
}
