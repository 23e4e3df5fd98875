/*
 * Pool of connections of type T that can be switched on or off, capped in size, listed with their
 * addresses, and emptied or closed.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.List;

public interface ConnectionPool<T extends Connection> {
    void setActive(boolean z);

    void setMaxSize(int i);

    void clear();

    List<T> getConnections();

    List<SocketAddress> getAddresses();

    void setConnections(List<T> list);

    void removeConnection(T t);

    void closeAll();
}
