package unnamed;

/**
 * Told first when a buffer is queued, then when it is bound to a connection.
 */
public interface SendCallback<C extends TnConnection> {
    void onSend(TnResult sendData);

    void sendTo(TnResult sendData, C connection);
}
