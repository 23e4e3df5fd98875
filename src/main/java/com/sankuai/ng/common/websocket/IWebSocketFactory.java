package com.sankuai.ng.common.websocket;

/**
 * WebSocketManager keeps factories keyed by a string name.
 */
public interface IWebSocketFactory {
    IWebSocket create();
}
