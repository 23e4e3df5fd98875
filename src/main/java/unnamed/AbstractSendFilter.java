package unnamed;

/**
 * Decides which connections a buffer may go out on.
 */
public abstract class AbstractSendFilter<C extends TnConnection> {
    protected final ConnectionHelper<C> tunnelKit;

    protected AbstractSendFilter(ConnectionHelper<C> tunnelKit) {
        this.tunnelKit = tunnelKit;
    }

    protected abstract boolean canSendOn(C connection, TnResult sendBuffer);
}
