/*
 * Send filter that decides whether a buffer may go out on a given connection, based on
 * SendRecvManager's bookkeeping.
 */
package unnamed;

class SendFilter<C extends TunnelConnection> extends AbstractSendFilter<C> {

    final SendRecvManager<C> manager;

    SendFilter(SendRecvManager<C> manager, ConnectionHelper<C> tunnelKit) {
        super(tunnelKit);
        this.manager = manager;
    }

    /**
     * 判读一个发送缓冲区是否可以发送到某个连接
     */
    @Override
    protected boolean canSendOn(C connection, TnResult sendBuffer) {
        // Internal messages are allowed on any connection.
        if (manager.sendingBuffers.containsKey(sendBuffer)) {
            return true;
        }
        SendData tnRequest = manager.requestCache.getValue(sendBuffer);
        // A buffer no longer in the cache has already been bound, failed or timed out, so it is
        // refused.
        if (tnRequest == null) {
            return false;
        }

        // A request that is not cancelled is refused on IPv6 connections; a cancelled one passes
        // anywhere.
        if (!tnRequest.cancelled && manager.isIpv6Connection(connection)) {
            return false;
        }
        return true;
    }
}
