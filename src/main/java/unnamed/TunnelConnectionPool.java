/*
 * Keeps the live connections of one tunnel in the collector's list, adding an opened connection
 * only while the pool is active and below its size cap. getAddresses and closeAll work on a copy
 * taken under the list's lock, so they iterate without holding it. setConnections clears the list
 * and then feeds each entry back through onOpened.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * The open connections of one tunnel.
 */
class TunnelConnectionPool<C extends TnConnection> extends AbstractConnectionCollector<C> implements ConnectionPool<C> {
    private volatile boolean active = true;
    private volatile int maxSize = Integer.MAX_VALUE;

    @Override
    public void onOpened(C connection) {
        // A connection opened after setActive(false), or when the pool is full, is not recorded.
        if (active && getConnections().size() < maxSize) {
            super.onOpened(connection);
        }
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public void clear() {
        synchronized (getConnections()) {
            getConnections().clear();
            // The list is its own lock, so notifyAll wakes any thread waiting on its monitor.
            getConnections().notifyAll();
        }
    }

    @Override
    public List<SocketAddress> getAddresses() {
        List<SocketAddress> addresses = new ArrayList<>();
        for (C connection : copy()) {
            addresses.add(connection.getAddress());
        }
        return addresses;
    }

    @Override
    public void setConnections(List<C> list) {
        // Each entry passes the active and size checks again, so with maxSize 2 and a list of
        // three, only the first two are kept.
        clear();
        for (C connection : list) {
            onOpened(connection);
        }
    }

    @Override
    public void removeConnection(C connection) {
        onClosed(connection);
    }

    @Override
    public void closeAll() {
        for (C connection : copy()) {
            connection.disconnect();
        }
    }

    List<C> copy() {
        synchronized (getConnections()) {
            return new ArrayList<>(getConnections());
        }
    }
}
