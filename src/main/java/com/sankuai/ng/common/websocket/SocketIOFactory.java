package com.sankuai.ng.common.websocket;

/**
 * Adds nothing beyond IWebSocketFactory, which declares no methods.
 */
public class SocketIOFactory implements IWebSocketFactory {

}
