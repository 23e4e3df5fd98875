/*
 * Keeps the connections being opened, the pool of open ones and a queue of waiting buffers,
 * guarded by this object's lock, while callbacks, connect, disconnect and the actual writes run
 * outside it. startConnecting fills the opening list, connectionOpened moves a connection into the
 * pool and resends the queue through send, and connectionLost either schedules a retry or, once
 * nothing is open or opening, fails the queue. send picks the highest-scored connection the filter
 * allows and hands its sender a duplicate of the buffer.
 */
package unnamed;

import com.dianping.nvtunnelkit.conn.ConnectionConfig;

import java.io.IOException;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the tunnel's connections and sends buffers on them. A buffer sent while connections are
 * still being opened waits for the first one; with none open or opening it fails at once.
 */
public abstract class ConnectionHelper<C extends TnConnection> implements ConnectionPoolProvider<C> {
    private static final String TAG = StringDecrypter.decrypt("TNConnectionHelper");

    private final TunnelKitConfig tunnelConfig;
    private final AddressDelegate addressDelegate;
    private final TunnelConnectionPool<C> pool = new TunnelConnectionPool<>();
    /**
     * Connections whose connect has started or whose retry is scheduled; while this is non-empty,
     * buffers wait instead of failing.
     */
    private final List<C> connecting = new ArrayList<>();
    /**
     * Buffers sent while the pool was empty and a connection was still opening.
     */
    private final List<TnResult> waiting = new ArrayList<>();
    private ConnectionCallback<C> connectionCallback;
    private TunnelCallback<TnResult, DataPackage> listener;
    private AbstractSendFilter<C> sendFilter;
    private SendCallback<C> sendCallback;

    public ConnectionHelper(NetworkContext context, TunnelKitConfig tunnelConfig, AddressDelegate addressDelegate) {
        this.tunnelConfig = tunnelConfig;
        this.addressDelegate = addressDelegate;
    }

    protected abstract TnConnection createConnection(ConnectionConfig connectionConfig, SocketAddress socketAddress);

    public void setConnectionCallback(ConnectionCallback<C> connectionCallback) {
        this.connectionCallback = connectionCallback;
    }

    public void setListener(TunnelCallback<TnResult, DataPackage> listener) {
        this.listener = listener;
    }

    public void setSendFilter(AbstractSendFilter<C> sendFilter) {
        this.sendFilter = sendFilter;
    }

    public void setSendCallback(SendCallback<C> sendCallback) {
        this.sendCallback = sendCallback;
    }

    @Override
    public ConnectionPool<C> getConnectionPool() {
        return pool;
    }

    public TunnelKitConfig getTunnelConfig() {
        return tunnelConfig;
    }

    /**
     * Opens a connection to each address the delegate gives, unless one is open or opening.
     */
    @SuppressWarnings("unchecked")
    public void startConnecting() {
        List<C> started = new ArrayList<>();
        synchronized (this) {
            tunnelConfig.setClosed(false);
            // Only one round of connecting at a time: a call while any connection is opening or
            // open does nothing more, though the closed flag is still cleared.
            if (!connecting.isEmpty() || hasActiveConnection()) {
                return;
            }
            List<SocketAddress> addresses = addressDelegate.getAddresses();
            if (addresses == null) {
                return;
            }
            for (SocketAddress address : addresses) {
                C connection = (C) createConnection(tunnelConfig.getConnectionConfig(), address);
                connecting.add(connection);
                started.add(connection);
            }
        }
        // connect runs after the lock is released, so the lock is not held while connections
        // start.
        for (C connection : started) {
            Log.info(TAG, "connect to " + connection.getAddress());
            connection.connect(this);
        }
    }

    public void stopConnecting() {
        List<C> all;
        synchronized (this) {
            // Setting the closed flag first stops connectionLost from scheduling retries for the
            // connections disconnected below.
            tunnelConfig.setClosed(true);
            all = new ArrayList<>(connecting);
            connecting.clear();
        }
        for (C connection : all) {
            connection.disconnect();
        }
        pool.closeAll();
    }

    public boolean hasActiveConnection() {
        return !pool.copy().isEmpty();
    }

    /**
     * A connection has opened: it joins the pool and the buffers waiting for it go out.
     */
    public void connectionOpened(C connection) {
        List<TnResult> ready;
        synchronized (this) {
            connecting.remove(connection);
            pool.onOpened(connection);
            // The queue is taken and cleared under the lock, so each waiting buffer is sent once,
            // after onOpened.
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        if (connectionCallback != null) {
            connectionCallback.onOpened(connection);
        }
        for (TnResult buffer : ready) {
            send(buffer);
        }
    }

    /**
     * Drops a connection, e.g. a half-open one.
     */
    public void connectionClosed(C connection) {
        TaskExecutor.getInstance().post(connection.tasks.closeTask);
    }

    /**
     * A connection failed or was closed. It is retried after the reconnect interval up to the
     * retry count, unless it was closed for good.
     */
    void connectionLost(C connection, Throwable t) {
        boolean wasOpen;
        boolean retry;
        List<TnResult> failed = new ArrayList<>();
        synchronized (this) {
            // Checked before onClosed removes it: a connection that was open reports onClosed, one
            // that never opened reports onError.
            wasOpen = pool.copy().contains(connection);
            pool.onClosed(connection);
            // retries is read then incremented, and only when neither the connection nor the
            // tunnel is closed; with a maximum of 2, losses at retries 0 and 1 retry and the third
            // does not.
            retry = !connection.isClosed() && !tunnelConfig.isClosed()
                    && connection.retries++ < connection.getConfig().getMaxRetryCount();
            if (retry) {
                if (!connecting.contains(connection)) {
                    connecting.add(connection);
                }
            } else {
                connecting.remove(connection);
            }
            // Queued buffers fail only when no connection is left open or opening; otherwise they
            // keep waiting.
            if (connecting.isEmpty() && !hasActiveConnection()) {
                failed.addAll(waiting);
                waiting.clear();
            }
        }
        if (connectionCallback != null) {
            if (wasOpen) {
                connectionCallback.onClosed(connection);
            } else {
                connectionCallback.onError(connection, t);
            }
        }
        if (retry) {
            TaskExecutor.getInstance().postDelayed(connection.tasks.retryTask, connection.getConfig().getReconnectInterval());
        }
        for (TnResult buffer : failed) {
            listener.onRecvError(buffer, new SendNotConnectedException());
        }
    }

    void onReceived(DataPackage data) {
        listener.onRecvSuccess(data);
    }

    /**
     * Sends on the best scored connection the filter allows. A buffer the filter refuses on every
     * connection has already been handled and is dropped.
     */
    public void send(TnResult buffer) {
        // onSend sees every call, so a buffer that is queued and later resent reaches it twice.
        if (sendCallback != null) {
            sendCallback.onSend(buffer);
        }
        C target = null;
        double best = 0;
        synchronized (this) {
            List<C> connections = pool.copy();
            if (connections.isEmpty()) {
                if (!connecting.isEmpty()) {
                    waiting.add(buffer);
                    return;
                }
            }
            for (C connection : connections) {
                if (sendFilter == null || sendFilter.canSendOn(connection, buffer)) {
                    double score = connection.computeScore();
                    // The first allowed connection is taken whatever its score, then only a
                    // strictly higher score replaces it: scores 0.5, 0.8, 0.8 pick the second.
                    if (target == null || score > best) {
                        target = connection;
                        best = score;
                    }
                }
            }
            if (connections.isEmpty()) {
                target = null;
            }
        }
        // No target while a connection is open means the filter refused every one, which ends here
        // silently; with none open the buffer fails.
        if (target == null) {
            if (!hasActiveConnection()) {
                listener.onRecvError(buffer, new SendNotConnectedException());
            }
            return;
        }
        if (sendCallback != null) {
            sendCallback.sendTo(buffer, target);
        }
        try {
            // duplicate gives the sender its own position and limit over the same bytes, so the
            // buffer's own position does not move.
            target.tasks.sender.send(buffer.getBuffer().duplicate());
        } catch (IOException e) {
            // An I/O error fails this buffer and is also reported to the connection.
            listener.onRecvError(buffer, new SendDisconnectedException());
            target.onFailure(e);
        }
    }
}
