/*
 * Forwards the connection helper's send callbacks to SendRecvManager. onSend marks a buffer as
 * entering the send flow, and sendTo records the connection that picked it up.
 */
package unnamed;

class SendCallbackAdapter<C extends TunnelConnection> implements SendCallback<C> {
    final SendRecvManager<C> manager;

    SendCallbackAdapter(SendRecvManager<C> manager) {
        this.manager = manager;
    }

    @Override
    public void onSend(TnResult sendData) {
        manager.markSendReady(sendData);
    }

    @Override
    public void sendTo(TnResult sendData, C connection) {
        manager.sendOnConnection(sendData, connection);
    }
}
