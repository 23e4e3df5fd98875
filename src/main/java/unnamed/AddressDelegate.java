package unnamed;

import java.net.SocketAddress;
import java.util.List;

/**
 * Supplies the addresses to connect to; null when none are needed.
 */
public interface AddressDelegate {
    List<SocketAddress> getAddresses();
}
