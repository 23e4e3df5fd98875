/*
 * Class with a private constructor that holds a map of IWebSocketFactory entries keyed by string
 * name; the map starts empty.
 */
package com.sankuai.ng.common.websocket;

import java.util.HashMap;
import java.util.Map;

public final class WebSocketManager {
    private Map<String, IWebSocketFactory> factories;

    private WebSocketManager() {
        factories = new HashMap<>();
    }

}
