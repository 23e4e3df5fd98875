/*
 * Connects to the server named by an IWebSocketConfig through a SocketClient and routes incoming
 * messages to registered handlers. connect first calls init, which builds a new client only when
 * none exists or the configured URL has changed, and then opens the client unless it is already
 * connected or connecting. The SocketIO$1 and SocketIO$2 listeners feed connection events and
 * messages back into this class. A disconnect or error triggers a reconnect, delayed 500 ms for
 * errors, unless the device is a master whose URL is unchanged. Connection methods synchronize on
 * this instance, and the handler map uses its own lock.
 */
package com.sankuai.ng.common.websocket;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.Log;
import unnamed.ExecutorFactory;
import unnamed.StringUtils;
import unnamed.SocketListener;
import unnamed.MessageHandler;
import unnamed.SocketClient;
import unnamed.SocketClientBuilder;

/**
 * @ClassName SocketIO
 * @Description webSocket实现类
 */
public class SocketIO implements IWebSocket {
    /**
     * Maps each msgType to its handlers in registration order; guarded by synchronizing on the map
     * itself, both here and in SocketIO$2.
     */
    protected Map<String, List<IMessageHandler>> handlers;
    protected SocketClient client;
    private SocketIOState state;
    private IWebSocketConfig config;
    /**
     * URL the current client was built with; SocketIO$2 reads its poiId parameter to filter
     * messages by store.
     */
    String url;
    IMessageConverter<Object, Message> converter;
    private SocketListener connectionListener;
    private MessageHandler messageListener;
    /**
     * Messages received but not yet handled, keyed by msgId.
     */
    Map<String, Message> receivedMessages;

    public SocketIO(IWebSocketConfig config) {
        this.config = config;
        this.converter = new SocketIOMessageConverter();
        this.handlers = new HashMap<>();
        this.receivedMessages = new HashMap<>();
        // The listeners are created once and reused, so init can remove these exact instances from
        // an old client before closing it.
        this.connectionListener = new SocketIO$1(this);
        this.messageListener = new SocketIO$2(this);
    }

    /**
     * msgType "ALL" receives every message.
     */
    @Override
    public void addMessageHandler(String msgType, IMessageHandler handler) {
        synchronized (handlers) {
            // Duplicates are kept: adding the same handler twice makes it run twice for each
            // message.
            handlers.computeIfAbsent(msgType, key -> new ArrayList<>()).add(handler);
        }
    }

    protected synchronized void init(IWebSocketConfig config) {
        // When the URL is unchanged, the existing client and its connection state are reused.
        if (this.client != null && this.url != null && this.url.equals(config.getUrl())) {
            return;
        }
        Log.info("SocketIO", "init old url = " + this.url + " new url = " + config.getUrl());
        // The old client's listeners are detached before it is closed, so its shutdown events do
        // not reach this instance and set off a reconnect.
        if (null != client) {
            client.removeConnectionListener(connectionListener);
            client.removeMessageHandler(messageListener);
            client.close();
        }
        this.url = config.getUrl();
        SocketClientBuilder builder = new SocketClientBuilder(config.getUrl());
        if (config.getHeaders() != null) {
            for(Map.Entry<String, String> entry : config.getHeaders().entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        builder.addConnectionListener(connectionListener)
                .addMessageHandler(messageListener);

        // A fresh client starts as disconnected, so connect opens it even if the previous client
        // was still connecting.
        state = SocketIOState.DISCONNECTED;
        this.client = builder.build();
    }

    @Override
    public synchronized void connect() {
        init(config);
        // An open that is still pending is not repeated; the state leaves CONNECTING through
        // onConnected, onDisconnected or onError.
        if (SocketIOState.CONNECTING == state) {
            Log.info("SocketIO", "connect::mSocketIOState is CONNECTING");
            return;
        }
        if (null == client) {
            Log.info("SocketIO", "connect::socket io message : mSocketIOClient is null");
            return;
        }

        // A client that is already open only updates the state.
        if (client.isConnected()) {
            state = SocketIOState.CONNECTED;
        } else {
            state = SocketIOState.CONNECTING;
            client.open();
        }
    }

    public synchronized void reconnect() {
        connect();
    }

    protected synchronized void onConnected() {
        Log.info("SocketIO", "socket connected, url = " + url);
        state = SocketIOState.CONNECTED;
    }

    protected synchronized void onDisconnected() {
        Log.info("SocketIO", "socket disconnected, url = " + url);
        state = SocketIOState.DISCONNECTED;
        // A master stays disconnected while its URL is unchanged. A slave always reconnects, and a
        // master reconnects once the config yields a different URL, which makes init rebuild the
        // client. A null url means init has never run.
        if (url == null || (!config.isSlave() && url.equals(config.getUrl()))) {
            return;
        }
        // Reconnects at once, unlike onError, which waits 500 ms.
        reconnect();
    }

    protected synchronized void onError(Exception e) {
        // Timeouts and refused connections are logged briefly; other errors are logged with the
        // full stack trace.
        String error = isTimeout(e) ? "connect timeout" : StringUtils.getStackTrace(e);
        Log.warn("SocketIO", "socket connect error, url : ", url, " error : ", error);
        state = SocketIOState.DISCONNECTED;
        if (url == null || (!config.isSlave() && url.equals(config.getUrl()))) {
            return;
        }
        // The retry runs 500 ms later on a pool thread through SocketIO$3, outside this
        // synchronized call.
        ExecutorFactory.createThreadPool().schedule(new SocketIO$3(this), 500, TimeUnit.MILLISECONDS);
    }

    /**
     * Walks the cause chain, so a wrapped timeout still counts; for example, an IOException caused
     * by a ConnectException returns true.
     */
    private boolean isTimeout(Exception e) {
        if (e == null) {
            return false;
        }
        if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
            return true;
        }
        Throwable cause = e.getCause();
        while (cause != null) {
            if (cause instanceof SocketTimeoutException || cause instanceof ConnectException) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }
}
