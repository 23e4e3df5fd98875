package unnamed;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Addresses of the tunnel servers, from the system property "cashier.tunnel.address": a comma-separated
 * list of host:port (default 127.0.0.1:9443). Read on every call, so a changed setting is used by
 * the next connect.
 */
public class TunnelPool {
    public static final String ADDRESS_PROPERTY = "cashier.tunnel.address";
    private static final String DEFAULT_ADDRESS = "127.0.0.1:9443";
    private static final TunnelPool INSTANCE = new TunnelPool();
    private int timeout;

    public static TunnelPool getInstance(NetworkContext context) {
        return INSTANCE;
    }

    public List<SocketAddress> getAddresses() {
        List<SocketAddress> addresses = new ArrayList<>();
        for (String item : System.getProperty(ADDRESS_PROPERTY, DEFAULT_ADDRESS).split(",")) {
            int colon = item.lastIndexOf(':');
            if (colon > 0) {
                addresses.add(new InetSocketAddress(item.substring(0, colon).trim(),
                        Integer.parseInt(item.substring(colon + 1).trim())));
            }
        }
        return addresses;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
