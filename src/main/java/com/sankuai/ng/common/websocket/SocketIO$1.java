/*
 * Forwards the socket client's connect, disconnect and error events to the owning SocketIO. A
 * connect timeout is wrapped in a SocketTimeoutException, so SocketIO.isTimeout classifies it the
 * same way as a timeout raised by the transport.
 */
package com.sankuai.ng.common.websocket;

import java.net.SocketTimeoutException;

import unnamed.SocketListener;

class SocketIO$1 implements SocketListener {
    SocketIO socketIO;

    SocketIO$1(SocketIO socketIO) {
        this.socketIO = socketIO;
    }

    @Override
    public void onConnect() {
        socketIO.onConnected();
    }

    @Override
    public void onDisconnect() {
        socketIO.onDisconnected();
    }

    @Override
    public void onConnectTimeout() {
        socketIO.onError(new SocketTimeoutException("connect timeout"));
    }

    @Override
    public void onConnectError(Exception ex) {
        socketIO.onError(ex);
    }
}
