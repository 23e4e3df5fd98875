package unnamed;

/**
 * Key handling of one tunnel. Every opened connection asks the server for the key; requests that
 * need it wait until the key has arrived.
 */
public class SecureManager {
    static final String TAG = StringDecrypter.decrypt("TNSecureManager");

    final TnTunnel tunnel;
    final KeyManager secureHelper;
    final SecureDelegate secureInfoProvider;

    public SecureManager(TnTunnel tunnel, NetworkContext context, SecureDelegate secureInfoProvider) {
        this.tunnel = tunnel;
        this.secureInfoProvider = secureInfoProvider;
        this.secureHelper = KeyManager.getInstance(TAG + "@" + System.identityHashCode(this));
        if (secureInfoProvider != null) {
            secureInfoProvider.setConnection(this);
        }
    }

    public boolean isReady() {
        return secureHelper.isEnabled();
    }

    public void addResultListener(Listener listener) {
        secureHelper.addListener(listener);
    }

    public void setListener(Listener listener) {
        secureHelper.addListener(listener);
    }

    public void init(String model, String os, String bundleId, String resolution) {
        secureHelper.setDeviceInfo(model, os, bundleId, resolution);
    }

    public void addConnection(TunnelConnection connection) {
        TaskExecutor.getInstance().post(new SecureInitTask(this, connection));
    }

    /**
     * With the last connection gone the key is no longer known to be valid; requests wait for the
     * key the next connection brings.
     */
    public void removeConnection(TunnelConnection connection) {
        Log.info(TAG, "connection closed, ip: " + connection.getIp());
        if (!tunnel.hasConnection()) {
            secureHelper.setEnabled(false);
        }
    }
}
