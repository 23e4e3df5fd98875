package com.sankuai.ng.common.websocket;

/**
 * @ClassName SocketIOState
 * @Description SocketIO状态
 */
enum SocketIOState {
    /**
     * 正在连接
     */
    CONNECTING,
    /**
     * 已连接
     */
    CONNECTED,
    /**
     * 未连接
     */
    DISCONNECTED,
}
