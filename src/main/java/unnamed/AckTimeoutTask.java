/*
 * Counts consecutive ack timeouts on one connection and, once the count reaches the configured
 * retry limit, resets the counter and hands the connection to its isolate callback.
 * TunnelConnection owns a single instance, posts it when an isolate callback is set and cancels it
 * when an ack arrives. The task does not repost itself, so each post counts at most one timeout.
 */
package unnamed;

import com.dianping.nvtunnelkit.conn.ConnectionConfig;

class AckTimeoutTask implements Runnable {
    final TunnelConnection connection;

    AckTimeoutTask(TunnelConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        String addressIp = connection.getIp();
        // The log shows the count before this timeout is added.
        Log.info(TunnelConnection.TAG, "conn ack timeout, ip: " + addressIp + ", times: " + connection.ackTimeoutCount.get());
        connection.ackTimeoutCount.incrementAndGet();

        DebugManager.getInstance().log(DebugManager.TAG_CONNECTION_ACK_TIMEOUT, "ack timeout, ip: " + addressIp + ", times: " + connection.ackTimeoutCount.get());

        ConnectionConfig config = connection.getConfig();
        // With a retry limit of 3, the third timeout without an intervening ack (onSessionSuccess
        // resets the count) meets the limit and triggers isolation.
        if (connection.ackTimeoutCount.get() >= config.getMaxRetryCount()) {
            DebugManager.getInstance()
                    .log(DebugManager.TAG_CONNECTION_ACK_TIMEOUT, "conn ack timeout count reached, ip: " + addressIp + ", do isolateConnection.");
            // Reset before the callback so a connection that stays in use starts counting again
            // from zero.
            connection.ackTimeoutCount.set(0);
            // The callback is only set when session checking is on, so without it the count just
            // keeps growing.
            if (connection.isolateCallback != null) {
                connection.isolateCallback.onIsolate(connection);
            }
        }
    }
}
