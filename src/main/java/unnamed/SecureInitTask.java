/*
 * Prepares a new connection and sends the secure-channel distribution request over the tunnel. The
 * connection is prepared first, the tunnel's closed state is checked, the shared secure helper is
 * initialized if needed, and then the encoded packet is delivered. If any step throws, the
 * connection is closed.
 */
package unnamed;

class SecureInitTask implements Runnable {
    final TunnelConnection connection;
    final SecureManager secureManager;

    SecureInitTask(SecureManager secureManager, TunnelConnection connection) {
        super();
        this.secureManager = secureManager;
        this.connection = connection;
    }

    @Override
    public void run() {
        try {
            connection.prepare();
            // Stops after preparing the connection if the tunnel has been closed meanwhile, so no
            // request is sent.
            if (secureManager.tunnel.getTunnelConfig().isClosed()) {
                Log.info(SecureManager.TAG, "tunnel close encrypt.");
                return;
            }
            // The helper is shared across connections, so only the first connection to get here
            // initializes it.
            if (!secureManager.secureHelper.isInitialized()) {
                Log.info(SecureManager.TAG, "init secure tunnel.");
                secureManager.secureHelper.initialize();
            } else {
                Log.info(SecureManager.TAG, "has init the secure tunnel.");
            }
            final DataPacket data = DataPacketBuilder.buildDistributionRequest(secureManager.secureInfoProvider.getConfig());
            secureManager.tunnel.deliver(TnResult.of(secureManager.secureHelper.encodePacket(data)));

        } catch (Throwable t) {
            Log.exception(SecureManager.TAG, t);
            // On any failure the connection is handed back to the tunnel as closed, not left half
            // set up.
            secureManager.tunnel.connectionClosed(connection);
        }
    }
}
