/*
 * Wraps a socket.io client connection. The constructor copies headers and listeners from the
 * builder, registers one adapter listener per socket event, and connects at once. The adapters
 * call back into the `fire*` methods, which notify `SocketListener`s, and into `dispatchMessage`,
 * which notifies `MessageHandler`s. Every notification copies the list under the object's lock and
 * then calls each listener outside it, catching and printing anything thrown so one failing
 * listener does not stop the rest. The transport listener hooks header events so configured
 * request headers are injected and the latest response headers are stored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.socket.client.IO;
import io.socket.client.Socket;

public final class SocketClient {
    /**
     * Filled once from the builder; afterwards only the remove methods change these lists, and
     * they do so under the object's lock.
     */
    private final List<SocketListener> connectionListeners = new ArrayList<SocketListener>();
    private final List<MessageHandler> messageHandlers = new ArrayList<MessageHandler>();
    private String url;
    private Headers requestHeaders;
    private Headers responseHeaders;
    private Socket socket;

    /**
     * Listeners are copied before connecting, so setup failures reach them through
     * `fireConnectError` before `build()` returns.
     */
    SocketClient(SocketClientBuilder builder) {
        url = builder.url;
        requestHeaders = builder.headers.build();
        connectionListeners.addAll(builder.connectionListeners);
        messageHandlers.addAll(builder.messageHandlers);

        try {
            IO.Options socketOptions = new IO.Options();
            // Transports are listed with websocket first and polling second.
            socketOptions.transports = new String[]{"websocket", "polling"};
            socket = IO.socket(url, socketOptions);
            socket.on("connect", new ConnectListener(this))
                    .on("disconnect", new DisconnectListener(this))
                    .on("connect_timeout", new ConnectTimeoutListener(this))
                    .on("connect_error", new ConnectErrorListener(this))
                    .on("message", new MessageListener(this))
                    .on("transport", new TransportListener(this))
                    .on("error", new ErrorListener(this));
            // Connection starts here; `open()` is only needed to reconnect after `close()`.
            socket.connect();

        } catch (Exception ex) {
            // After a setup failure `socket` stays null, so `open` and `close` do nothing and
            // `isConnected` returns false.
            if (socket != null) {
                socket.close();
                socket = null;
            }
            fireConnectError(ex);
        }
    }

    public void open() {
        if (socket != null) {
            socket.connect();
        }
    }

    /**
     * Disconnects but keeps the socket, so a later `open()` can reconnect it.
     */
    public void close() {
        if (socket != null) {
            socket.disconnect();
        }
    }

    public boolean isConnected() {
        if (socket != null) {
            return socket.connected();
        }

        return false;
    }

    /**
     * Events with neither data nor an exception are dropped, even if they carry an Ack.
     */
    void dispatchMessage(SocketEvent socketEvent) {
        if (socketEvent == null || socketEvent.isEmpty()) {
            return;
        }

        List<MessageHandler> handlers = new ArrayList<MessageHandler>();
        synchronized (this) {
            handlers.addAll(messageHandlers);
        }

        for (MessageHandler handler : handlers) {
            try {
                handler.onMessage(socketEvent);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * For each configured header, writes all of its values under its name into the transport's
     * map, replacing any entry already there. A name that appears several times is written with
     * the same list each time. A null map or null configured headers leave the map unchanged.
     */
    void applyRequestHeaders(Map<String, List<String>> socketRequestHeaders) {
        if (requestHeaders == null) {
            return;
        }

        List<Header> headers = requestHeaders.getHeaders();

        if (headers != null) {
            for (Header header : headers) {
                if (socketRequestHeaders != null) {
                    socketRequestHeaders.put(header.getName(), requestHeaders.values(header.getName()));
                }
            }
        }
    }

    /**
     * A null or empty map keeps the previous response headers. Otherwise each value becomes its
     * own Header: {"A": ["1", "2"]} stores A:1 and A:2.
     */
    final void storeResponseHeaders(Map<String, List<String>> socketResponseHeaders) {
        if (socketResponseHeaders == null || socketResponseHeaders.size() <= 0) {
            return;
        }

        List<Header> headers = new ArrayList<Header>();

        for (Map.Entry<String, List<String>> entry : socketResponseHeaders.entrySet()) {
            // Entries with a null key or null value list are skipped. Each remaining value becomes
            // a separate Header.
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }

            for (String value : entry.getValue()) {
                headers.add(new Header(entry.getKey(), value));
            }
        }

        // Replaces, not merges, the headers from earlier responses.
        this.responseHeaders = Headers.of(headers);
    }

    /**
     * Called from `ConnectListener` on the socket's event thread; listeners run in builder
     * insertion order.
     */
    final void fireConnect() {
        List<SocketListener> listeners = new ArrayList<SocketListener>();
        synchronized (this) {
            listeners.addAll(connectionListeners);
        }

        for (SocketListener listener : listeners) {
            try {
                listener.onConnect();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    final void fireDisconnect() {
        List<SocketListener> listeners = new ArrayList<SocketListener>();
        synchronized (this) {
            listeners.addAll(connectionListeners);
        }

        for (SocketListener listener : listeners) {
            try {
                listener.onDisconnect();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    final void fireConnectTimeout() {
        List<SocketListener> listeners = new ArrayList<SocketListener>();
        synchronized (this) {
            listeners.addAll(connectionListeners);
        }

        for (SocketListener listener : listeners) {
            try {
                listener.onConnectTimeout();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Reached both from `ConnectErrorListener` and directly from the constructor when socket setup
     * throws.
     */
    void fireConnectError(Exception ex) {
        List<SocketListener> listeners = new ArrayList<SocketListener>();
        synchronized (this) {
            listeners.addAll(connectionListeners);
        }

        for (SocketListener listener : listeners) {
            try {
                listener.onConnectError(ex);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Null is ignored and only the first equal entry is removed; the builder already rejects
     * duplicates, and the client has no add method.
     */
    public void removeConnectionListener(SocketListener connectionListener) {
        if (connectionListener == null) {
            return;
        }

        synchronized (this) {
            if (connectionListeners.contains(connectionListener)) {
                connectionListeners.remove(connectionListener);
            }
        }
    }

    /**
     * Same rules as `removeConnectionListener`; a handler removed during a dispatch still gets
     * that event, because dispatch works on a copy.
     */
    public void removeMessageHandler(MessageHandler messageHandler) {
        if (messageHandler == null) {
            return;
        }

        synchronized (this) {
            if (messageHandlers.contains(messageHandler)) {
                messageHandlers.remove(messageHandler);
            }
        }
    }

}
