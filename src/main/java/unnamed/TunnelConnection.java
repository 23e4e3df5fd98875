/*
 * A tunnel connection that tracks per-connection statistics and turns them into a score. It counts
 * sessions in flight, keeps recent ack round-trip times and throughput samples, and runs an
 * ack-timeout timer for half-open detection. SendRecvManager calls onSessionSent, onSessionSuccess
 * and onSessionDone as sessions progress, and computeScore combines the figures using the
 * configured weights.
 */
package unnamed;

import com.dianping.nvtunnelkit.conn.ConnectionConfig;

import java.net.SocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

public class TunnelConnection extends TnConnection {

    static final String TAG = StringDecrypter.decrypt("TNTunnelConnection");
    private final AtomicInteger sessionCount = new AtomicInteger(0);
    private final RecentAverage ackRttWindow = new RecentAverage(10);
    private final RecentAverage throughputWindow = new RecentAverage(10);
    /**
     * Ack timeouts since the last successful ack; AckTimeoutTask reads and updates it directly.
     */
    final AtomicInteger ackTimeoutCount = new AtomicInteger(0);
    ConnectionIsolateCallback isolateCallback;
    /**
     * Last value from computeScore; 0 until a weighted score is computed.
     */
    private double score;

    public TunnelConnection(ConnectionConfig config, SocketAddress address) {
        super(config, address);
        setDecoder(new PacketDecoder(this));
    }

    /**
     * One task per connection, reused for every post, so cancelAckTimeout removes whichever post
     * is pending.
     */
    private Runnable ackTimeoutTask = new AckTimeoutTask(this);

    public void onSessionSent(Session session) {
        sessionCount.incrementAndGet();
    }

    /**
     * 用于判断连接是否半开，只有开启了会话检测的隧道才会设置该回调
     */
    public void setIsolateCallback(ConnectionIsolateCallback callback) {
        this.isolateCallback = callback;
        // The timer is posted on every call, and each bound send calls this when session checking
        // is on.
        TaskExecutor.getInstance().postDelayed(ackTimeoutTask, TunnelTimeUtil.getAckTimeout(this));
    }

    public void onSessionSuccess(Session session) {
        // RTT = end time(src ack) - start time
        ackRttWindow.add(((int) (TunnelTimeUtil.currentTime() - session.startTime)));
        // An ack proves the connection is alive, so the pending timeout is cancelled and the
        // failure count is reset.
        cancelAckTimeout();
        ackTimeoutCount.set(0);
    }

    /**
     * 主动取消半开事件回调
     */
    public void cancelAckTimeout() {
        TaskExecutor.getInstance().cancel(ackTimeoutTask);
    }

    public void onSessionDone(Session session) {
        // The in-flight count drops whenever this is called, even when no throughput sample is
        // taken.
        sessionCount.decrementAndGet();
        if (session != null && session.response != null
                && session.response.code > 0
                && session.response.body != null) {
            // Received size is the body length plus the length of the extra data's string form.
            int recvBytes = session.response.body.length + (session.response.extra != null ? session.response.extra.toString().length() : 0);
            long time = (session.endTime - session.startTime);
            if (time > 0) {
                // Integer throughput of sent plus received bytes over elapsed time. Example: 1000
                // sent and 3000 received over 40 gives 100. A zero or negative duration is skipped
                // to avoid dividing by zero.
                throughputWindow.add((int) ((session.sendBytes + recvBytes) / time));
            }
        }
    }

    private int getSessionCount() {
        return sessionCount.get();
    }

    private int getThroughput() {
        return throughputWindow.average();
    }

    private double getAckRtt() {
        return ackRttWindow.average();
    }

    @Override
    public double computeScore() {
        int[] connectionWeight = getConfig().getScoreWeights();
        if (connectionWeight == null || connectionWeight.length != 4) {
            // Without exactly four weights, 1 is returned and the stored score is left unchanged.
            return 1;
        }
        // atan maps each figure into (-π/2, π/2), so no term can exceed its weight times π/2.
        // Throughput adds to the score; latency, ack RTT and session count subtract. A negative
        // latency counts as 1. Example: weights {1,1,1,1}, throughput 0, latency 1, RTT 0 and 0
        // sessions give -atan(1) ≈ -0.785.
        score = connectionWeight[0] * Math.atan(getThroughput())
                - connectionWeight[1] * Math.atan(getLatency() < 0 ? 1 : getLatency())
                - connectionWeight[2] * Math.atan(getAckRtt())
                - connectionWeight[3] * Math.atan(getSessionCount());
        return score;
    }

    public double getScore() {
        return score;
    }

}
