package unnamed;

class MessageListener implements EmitterListener {
    final SocketClient socketClient;

    MessageListener(SocketClient socketClient) {
        this.socketClient = socketClient;
    }

    @Override
    public void call(Object... objects) {

        if (objects == null || objects.length <= 0) {
            return;
        }

        // The first argument is the payload. A trailing AckCallback counts only when there are two
        // or more arguments, so a lone callback is treated as data.
        Object data = objects[0];
        AckCallback ack = null;
        if (objects.length > 1 && objects[objects.length - 1] instanceof AckCallback) {
            ack = (AckCallback) objects[objects.length - 1];
        }

        socketClient.dispatchMessage(new SocketEvent(data, null, ack));
    }
}
