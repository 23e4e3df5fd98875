/*
 * Collects the url, headers, connection listeners and message handlers that `SocketClient` copies
 * in its constructor.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public final class SocketClientBuilder {
    String url;
    Headers.Builder headers = new Headers.Builder();
    List<SocketListener> connectionListeners = new LinkedList<SocketListener>();
    List<MessageHandler> messageHandlers = new LinkedList<MessageHandler>();

    public SocketClientBuilder() {
    }

    public SocketClientBuilder(String url) {
        this.url = url;
    }

    public SocketClientBuilder addHeader(String name, String value) {
        headers.add(name, value);
        return this;
    }


    /**
     * Null and already-present listeners (by equals) are skipped, so each one is notified once, in
     * the order added.
     */
    public SocketClientBuilder addConnectionListener(SocketListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
        return this;
    }


    /**
     * Same null and duplicate rules as `addConnectionListener`, applied to message handlers.
     */
    public SocketClientBuilder addMessageHandler(MessageHandler handler) {
        if (handler != null && !messageHandlers.contains(handler)) {
            messageHandlers.add(handler);
        }
        return this;
    }

    /**
     * A null or empty url fails with IllegalArgumentException; otherwise the client starts
     * connecting inside this call.
     */
    public SocketClient build() {
        if (url == null || url.length() == 0) {
            throw new IllegalArgumentException("Illegal url :" + url);
        }

        return new SocketClient(this);

    }
}
