package com.sankuai.ng.common.websocket;

/**
 * Declares no methods; WebSocketManager keeps instances keyed by a string name.
 */
public interface IWebSocketFactory {
}
