package unnamed;

/**
 * The process-wide context the network services are built with.
 */
public class NetworkContext {
    private static final NetworkContext INSTANCE = new NetworkContext();

    public static NetworkContext getContext() {
        return INSTANCE;
    }

    public static NetworkContext getInstance() {
        return INSTANCE;
    }

    public NetworkContext getAppContext() {
        return this;
    }
}
