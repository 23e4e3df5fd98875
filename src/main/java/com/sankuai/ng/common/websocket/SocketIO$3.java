/*
 * Runnable that SocketIO.onError schedules to call reconnect after a delay.
 */
package com.sankuai.ng.common.websocket;

class SocketIO$3 implements Runnable {
    final SocketIO socketIO;

    SocketIO$3(SocketIO socketIO) {
        this.socketIO = socketIO;
    }

    @Override
    public void run() {
        this.socketIO.reconnect();
    }
}
