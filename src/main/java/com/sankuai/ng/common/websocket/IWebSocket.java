package com.sankuai.ng.common.websocket;

/**
 * Declares no methods; SocketIO is its implementation here.
 */
public interface IWebSocket {
}
