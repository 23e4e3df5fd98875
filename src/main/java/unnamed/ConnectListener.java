package unnamed;

class ConnectListener implements EmitterListener {
    final SocketClient socketClient;

    ConnectListener(SocketClient socketClient) {
        this.socketClient = socketClient;
    }

    @Override
    public void call(Object... objects) {
        // The arguments are ignored and every listener is told of the connect.
        socketClient.fireConnect();
    }
}
