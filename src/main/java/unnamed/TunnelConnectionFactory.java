/*
 * ConnectionHelper whose createConnection forwards to the owning TnTunnel's abstract
 * createConnection and casts the result to TnConnection. A subclass that returns any other type
 * therefore fails with ClassCastException when a connection is created.
 */
package unnamed;

import com.dianping.nvtunnelkit.conn.ConnectionConfig;

import java.net.SocketAddress;

class TunnelConnectionFactory extends ConnectionHelper {
	final TnTunnel owner;

	TunnelConnectionFactory(TnTunnel tunnel, NetworkContext context, TunnelKitConfig tunnelConfig, AddressDelegate addressDelegate) {
		super(context, tunnelConfig, addressDelegate);
		this.owner = tunnel;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected TnConnection createConnection(ConnectionConfig connectionConfig, SocketAddress socketAddress) {
		return (TnConnection) owner.createConnection(connectionConfig, socketAddress);
	}
}
