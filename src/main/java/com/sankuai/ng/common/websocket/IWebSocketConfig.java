package com.sankuai.ng.common.websocket;

import java.util.Map;

public interface IWebSocketConfig {
    /**
     * 返回连接的Url
     *
     * @return 连接的Url
     */
    String getUrl();

    /**
     * 返回连接的请求头
     *
     * @return 连接的请求头
     */
    Map<String, String> getHeaders();

    /**
     * When true, SocketIO reconnects after a disconnect or error even if the URL has not changed.
     */
    boolean isSlave();
}
