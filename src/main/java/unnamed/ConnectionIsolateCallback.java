package unnamed;

/**
 * 连接半开事件回调，用于处理半开连接时的异常
 */
public interface ConnectionIsolateCallback {
    /**
     * 判断当前连接出现半开状态，连接隔离
     *
     * @param connection 连接
     */
    void onIsolate(TunnelConnection connection);
}
