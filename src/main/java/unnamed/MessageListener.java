package unnamed;

import io.socket.client.Ack;
import io.socket.emitter.Emitter;

class MessageListener implements Emitter.Listener {
    final SocketClient socketClient;

    MessageListener(SocketClient socketClient) {
        this.socketClient = socketClient;
    }

    @Override
    public void call(Object... objects) {

        if (objects == null || objects.length <= 0) {
            return;
        }

        // The first argument is the payload. A trailing Ack counts only when there are two
        // or more arguments, so a lone callback is treated as data.
        Object data = objects[0];
        Ack ack = null;
        if (objects.length > 1 && objects[objects.length - 1] instanceof Ack) {
            ack = (Ack) objects[objects.length - 1];
        }

        socketClient.dispatchMessage(new SocketEvent(data, null, ack));
    }
}
