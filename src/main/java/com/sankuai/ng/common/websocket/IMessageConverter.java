package com.sankuai.ng.common.websocket;

/**
 * Returning null makes the SocketIO message handler drop the event without acknowledging it.
 */
interface IMessageConverter<F, T> {
    /**
     * 转换消息
     *
     * @param from 原有消息
     * @return 转换后的消息
     */
    T convert(F from);
}
