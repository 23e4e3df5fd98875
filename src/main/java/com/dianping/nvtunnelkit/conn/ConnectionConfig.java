/*
 * Holds tunnel connection settings as a value object read through getters. The six constructor
 * arguments are stored as given, with no range, null or length checks, so callers must pass
 * sensible timeouts, counts and weights.
 */
package com.dianping.nvtunnelkit.conn;

/**
 * Holder of per-connection settings; the constructor sets the ones the tunnel reads, the rest stay
 * at the Java default, 0 or null.
 */
public class ConnectionConfig {

    /**
     * The constructor does not set this, so getReadMode returns null, not NORMAL, until something
     * here assigns it.
     */
    private ReadMode readMode;
    private long connectTimeout;    //连接超时
    private long ackTimeout;    //发送超时
    private long reconnectInterval;   //重连间隔
    private long racingTimeout;     //竞速超时时长
    private long smartRoutingInterval;

    private int maxRetryCount;          //重试次数
    private int bufferSize;          //buffer大小
    private long heartbeatInterval;        //链接心跳时间
    private long idleTimeout;        //闲置超时时长

    private long secureKeyLifetime;  //连接密钥超时时长
    private int[] retryDelays;         // 指数重试 延时时间集合
    private int[] scoreWeights;        // 连接打分权重：吞吐、延迟、ACK RTT、会话数

    /**
     * Parameter order differs from field order: heartbeatInterval comes third and
     * reconnectInterval fourth, so swapping these two long arguments still compiles.
     */
    public ConnectionConfig(long connectTimeout, long ackTimeout, long heartbeatInterval, long reconnectInterval,
                            int maxRetryCount, int[] scoreWeights) {
        this.connectTimeout = connectTimeout;
        this.ackTimeout = ackTimeout;
        this.heartbeatInterval = heartbeatInterval;
        this.reconnectInterval = reconnectInterval;
        this.maxRetryCount = maxRetryCount;
        // Keeps the caller's array itself, so later changes to that array change the weights this
        // config reports.
        this.scoreWeights = scoreWeights;
    }

    public ReadMode getReadMode() {
        return readMode;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public long getAckTimeout() {
        return ackTimeout;
    }

    public long getReconnectInterval() {
        return reconnectInterval;
    }

    public long getRacingTimeout() {
        return racingTimeout;
    }

    public long getSmartRoutingInterval() {
        return smartRoutingInterval;
    }

    public int getMaxRetryCount() {
        return maxRetryCount;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public long getHeartbeatInterval() {
        return heartbeatInterval;
    }

    public long getIdleTimeout() {
        return idleTimeout;
    }

    public long getSecureKeyLifetime() {
        return secureKeyLifetime;
    }

    public int[] getRetryDelays() {
        return retryDelays;
    }

    /**
     * Returns the stored array, not a copy; writing into it alters the config for every reader.
     */
    public int[] getScoreWeights() {
        return scoreWeights;
    }

    public enum ReadMode {
        NORMAL,
        BLOCKING
    }


}
