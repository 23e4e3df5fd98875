package com.sankuai.ng.common.websocket;

/**
 * Creates a SocketIO for the local server that DefaultWebSocketConfig names.
 */
public class SocketIOFactory implements IWebSocketFactory {

    @Override
    public IWebSocket create() {
        return new SocketIO(new DefaultWebSocketConfig());
    }
}
