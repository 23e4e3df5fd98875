package unnamed;

import com.dianping.nvtunnelkit.conn.ConnectionConfig;

/**
 * Settings of one tunnel: the per-connection config, how long requests wait for the key, and
 * whether the tunnel is stopped.
 */
public class TunnelKitConfig {
    private final ConnectionConfig connectionConfig;
    private final long encryptTimeout;
    private volatile boolean closed;

    public TunnelKitConfig(ConnectionConfig connectionConfig, long encryptTimeout) {
        this.connectionConfig = connectionConfig;
        this.encryptTimeout = encryptTimeout;
    }

    public ConnectionConfig getConnectionConfig() {
        return connectionConfig;
    }

    public long getEncryptTimeout() {
        return encryptTimeout;
    }

    public boolean isClosed() {
        return closed;
    }

    void setClosed(boolean closed) {
        this.closed = closed;
    }

    public boolean isAvailable() {
        return !closed;
    }
}
