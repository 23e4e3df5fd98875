/*
 * Tunnel whose connection factory produces TunnelConnection instances, so the pool holds
 * connections with session scoring and ack-timeout tracking.
 */
package unnamed;

import com.dianping.nvtunnelkit.conn.ConnectionConfig;

import java.net.SocketAddress;

public class ConnectionTunnel extends TnTunnel<TunnelConnection> {

    public ConnectionTunnel(NetworkContext context, TunnelConfig tunnelConfig, TunnelKitConfig baseTunnelConfig, AddressDelegate delegate) {
        super(context, tunnelConfig, baseTunnelConfig, delegate);
    }

    @Override
    protected TunnelConnection createConnection(ConnectionConfig config, SocketAddress address) {
        return new TunnelConnection(config, address);
    }
}
