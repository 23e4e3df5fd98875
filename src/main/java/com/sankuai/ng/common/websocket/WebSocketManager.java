package com.sankuai.ng.common.websocket;

import java.util.HashMap;
import java.util.Map;

public final class WebSocketManager {
    private static final WebSocketManager INSTANCE = new WebSocketManager();

    private Map<String, IWebSocketFactory> factories;

    public static WebSocketManager getInstance() {
        return INSTANCE;
    }

    /**
     * The constructor is private, so no instance can be made outside this class. The factory map
     * starts empty.
     */
    private WebSocketManager() {
        factories = new HashMap<>();
    }

    public synchronized void addFactory(String name, IWebSocketFactory factory) {
        factories.put(name, factory);
    }

    public synchronized IWebSocket create(String name) {
        return factories.get(name).create();
    }

}
