package com.sankuai.ng.common.websocket;

/**
 * SocketIO is its implementation here.
 */
public interface IWebSocket {
    void connect();

    void addMessageHandler(String msgType, IMessageHandler handler);
}
