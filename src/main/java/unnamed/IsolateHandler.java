/*
 * Isolate callback that closes a connection through the tunnel when AckTimeoutTask decides it is
 * half-open.
 */
package unnamed;

class IsolateHandler implements ConnectionIsolateCallback {
    final SendRecvManager manager;

    IsolateHandler(SendRecvManager manager) {
        this.manager = manager;
    }

    @Override
    public void onIsolate(TunnelConnection connection) {
        // Errors are logged here, not thrown back into the timer task that invoked this.
        try {
            manager.tunnel.connectionClosed(connection);
        } catch (Throwable t) {
            Log.exception(SendRecvManager.TAG, t);
        }
    }
};
