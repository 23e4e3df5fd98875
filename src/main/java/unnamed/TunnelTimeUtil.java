/*
 * Time helpers for the tunnel: the ack timeout for a connection and the current time from
 * TimeUtils.
 */
package unnamed;

import com.dianping.nvtunnelkit.conn.ConnectionConfig;

public class TunnelTimeUtil {

    /**
     * 获取ack超时的时间
     */
    public static long getAckTimeout(TunnelConnection connection) {
        ConnectionConfig connectionConfig = connection.getConfig();
        int networkType = NetworkUtil.getNetworkType();
        // Every branch returns the connection config's ack timeout, so the result does not depend
        // on the network type.
        if (networkType == 2) {
            return connectionConfig.getAckTimeout();
        } else if (networkType == 3) {
            return connectionConfig.getAckTimeout();
        }
        return connectionConfig.getAckTimeout();
    }

    /**
     * 获取当前时间
     */
    public static long currentTime() {
        return TimeUtils.now();
    }

}
