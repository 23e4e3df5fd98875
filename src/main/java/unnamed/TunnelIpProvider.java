/*
 * Supplies tunnel addresses from the shared TunnelPool after configure runs. If configure has not
 * run, or the pool has none, it returns a single fixed address on port 443.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.Arrays;
import java.util.List;

public class TunnelIpProvider {
	private TunnelPool ipSource;

	public List<SocketAddress> getAddresses() {
		if ((this.ipSource != null) && (this.ipSource.getAddresses() != null)
				&& (this.ipSource.getAddresses().size() != 0)) {
			return this.ipSource.getAddresses();
		}

		SocketAddress socketAddress = new InetSocketAddress("203.0.113.10", 443);

		return Arrays.asList(new SocketAddress[] { socketAddress });
	}

	public void configure(int time) {
		this.ipSource = TunnelPool.getInstance(NetworkContext.getInstance());
		// Each call rebinds to the shared pool instance and sets its timeout.
		this.ipSource.setTimeout(time);
	}
}
