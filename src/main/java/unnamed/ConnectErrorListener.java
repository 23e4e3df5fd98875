/*
 * Turns a socket.io `connect_error` event into an `IOException` and passes it to
 * `SocketClient.fireConnectError`.
 */
package unnamed;

import io.socket.emitter.Emitter;

import java.io.IOException;

class ConnectErrorListener implements Emitter.Listener {
    final SocketClient socketClient;

    ConnectErrorListener(SocketClient socketClient) {
        this.socketClient = socketClient;
    }

    @Override
    public void call(Object... objects) {
        // 默认异常，连接异常。
        Exception ex = new IOException("connect error");
        // An Exception in the first argument becomes the cause; with no arguments or any other
        // value, the message-only default is reported.
        if (objects != null && objects.length > 0 && objects[0] instanceof Exception) {
            ex = new IOException((Exception) objects[0]);
        }
        socketClient.fireConnectError(ex);
    }
}
