package com.sankuai.ng.common.websocket;

/**
 * Runs synchronously under the handler-map lock, once per matching type handler and once per "ALL"
 * handler.
 */
public interface IMessageHandler {
    /**
     * 消息处理回调
     *
     * @param message 接收到的消息
     */
    void onMessage(Message message);
}
