/*
 * Each connect or reconnect starts a daemon thread that opens a fresh SocketChannel, publishes it
 * as the current channel and reads until that channel is replaced or cleared. The channel field,
 * swapped and written under this object's monitor, acts as the ownership token: onFailure nulls it
 * once, which ends the reader loop and keeps one failure from being reported twice. connect must
 * supply the helper first, and disconnect sets closed so no later reconnect starts.
 */
package unnamed;

import com.dianping.nvtunnelkit.conn.ConnectionConfig;

import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.List;

/**
 * One TCP connection of the tunnel. A thread of its own connects and then reads, feeding the bytes
 * through the decoder to the helper. A 0 byte is sent as keep-alive every heartbeat interval; if
 * the server does not echo it within the ack timeout the connection fails and is retried.
 */
public abstract class TnConnection implements Connection {
    private static final String TAG = StringDecrypter.decrypt("TNConnection");

    private final ConnectionConfig config;
    private final SocketAddress address;
    final ConnectionTasks tasks;
    private PackageDecoder decoder = new DefaultPackageDecoder();
    @SuppressWarnings("rawtypes")
    private ConnectionHelper helper;
    private volatile SocketChannel channel;
    private volatile boolean closed;
    private volatile long latency = -1;
    /**
     * Reset to 0 after each successful connect.
     */
    int retries;

    public TnConnection(ConnectionConfig config, SocketAddress address) {
        this.config = config;
        this.address = address;
        this.tasks = new ConnectionTasks(this);
    }

    public void setDecoder(PackageDecoder decoder) {
        this.decoder = decoder;
    }

    public ConnectionConfig getConfig() {
        return config;
    }

    public SocketAddress getAddress() {
        return address;
    }

    public String getIp() {
        // getHostString avoids a reverse DNS lookup; other address types fall back to their string
        // form.
        return address instanceof InetSocketAddress ? ((InetSocketAddress) address).getHostString() : String.valueOf(address);
    }

    /**
     * Milliseconds the last connect took; -1 before the first.
     */
    public long getLatency() {
        return latency;
    }

    public abstract double computeScore();

    boolean isClosed() {
        return closed;
    }

    void connect(ConnectionHelper<?> helper) {
        // The helper must be set before the thread starts, since run reports every outcome to it.
        this.helper = helper;
        reconnect();
    }

    public void reconnect() {
        // After disconnect no new attempt starts, so a retry the helper schedules cannot revive a
        // closed connection.
        if (closed) {
            return;
        }
        Thread thread = new Thread(this::run, "TNConnection-" + getIp());
        thread.setDaemon(true);
        thread.start();
    }

    @SuppressWarnings("unchecked")
    private void run() {
        SocketChannel ch;
        try {
            ch = SocketChannel.open();
        } catch (IOException e) {
            // No channel was published yet, so the failure goes straight to the helper.
            helper.connectionLost(this, e);
            return;
        }
        synchronized (this) {
            channel = ch;
        }
        try {
            long start = System.currentTimeMillis();
            // Blocks this thread up to the connect timeout; latency is the wall-clock time the
            // connect took.
            ch.socket().connect(address, (int) config.getConnectTimeout());
            latency = System.currentTimeMillis() - start;
            retries = 0;
            Log.info(TAG, "connected, ip: " + getIp() + ", time: " + latency + " ms.");
            helper.connectionOpened(this);
            // The first heartbeat is scheduled only once the connection is open.
            TaskExecutor.getInstance().postDelayed(tasks.pingTask, config.getHeartbeatInterval());
            ByteReader reader = buffer -> {
                int count = ch.read(buffer);
                // A -1 read means the server closed the stream; the exception ends the loop
                // through the catch below.
                if (count < 0) {
                    throw new EOFException("closed by server.");
                }
                return count;
            };
            List<DataPackage> out = new ArrayList<>();
            while (channel == ch) {
                decoder.decode(reader, out);
                for (DataPackage data : out) {
                    helper.onReceived(data);
                }
                out.clear();
            }
        } catch (Throwable t) {
            // Skipped when onFailure already cleared or replaced the channel, because closing it
            // there makes this read fail and that failure was already handled.
            if (channel == ch) {
                onFailure(t);
            }
        }
    }

    /**
     * Writes the whole buffer; writes of several threads do not interleave.
     */
    synchronized void write(ByteBuffer buffer) throws IOException {
        SocketChannel ch = channel;
        if (ch == null || !ch.isConnected()) {
            throw new IOException("not connected.");
        }
        // Loops because a single channel write may leave bytes behind.
        while (buffer.hasRemaining()) {
            ch.write(buffer);
        }
    }

    /**
     * Throws when the connection is not open.
     */
    public void prepare() throws IOException {
        SocketChannel ch = channel;
        if (ch == null || !ch.isConnected()) {
            throw new IOException("connection is not open, ip: " + getIp());
        }
    }

    void ping() {
        try {
            // The ack timeout is armed before the write so an immediate echo can still cancel it.
            // Example: with heartbeat 30000 ms and ack timeout 5000 ms, a ping at t arms a failure
            // at t+5000 and the next ping at t+30000.
            TaskExecutor.getInstance().postDelayed(tasks.timeoutTask, config.getAckTimeout());
            write(ByteBuffer.wrap(new byte[]{0}));
            TaskExecutor.getInstance().postDelayed(tasks.pingTask, config.getHeartbeatInterval());
        } catch (IOException e) {
            onFailure(e);
        }
    }

    public void onKeepAlive() {
        TaskExecutor.getInstance().cancel(tasks.timeoutTask);
    }

    void cancelTasks() {
        TaskExecutor.getInstance().cancel(tasks.pingTask);
        TaskExecutor.getInstance().cancel(tasks.timeoutTask);
        TaskExecutor.getInstance().cancel(tasks.retryTask);
    }

    /**
     * Closes the socket and tells the helper; the helper decides on a retry.
     */
    @SuppressWarnings("unchecked")
    public void onFailure(Throwable t) {
        SocketChannel ch;
        synchronized (this) {
            // Taking and clearing the channel under the lock lets only one caller go on; later
            // calls see null and return.
            ch = channel;
            channel = null;
        }
        if (ch == null) {
            return;
        }
        Log.info(TAG, "connection failed, ip: " + getIp() + ", " + t);
        tasks.cancelTask.run();
        try {
            ch.close();
        } catch (IOException e) {
            Log.debug(TAG, "close err: " + e);
        }
        helper.connectionLost(this, t);
    }

    /**
     * Closes the connection for good.
     */
    public void disconnect() {
        closed = true;
        onFailure(new ConnectionClosedException());
    }
}
