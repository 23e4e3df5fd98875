/*
 * Keeps the set of currently open connections, driven by connection callbacks: an opened
 * connection is added, and a closed or failed one is removed. The list doubles as lock and wait
 * monitor, and every change wakes threads waiting on it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractConnectionCollector<T extends Connection> implements ConnectionCallback<T> {

    private static final String TAG = StringDecrypter.decrypt("NvConnectionCollector");

    private final List<T> connections;

    public AbstractConnectionCollector() {
        connections = new ArrayList<>();
    }

    @Override
    public void onOpened(T connection) {
        Log.info(getTag(), "onConnectSuccess.");
        synchronized (connections) {
            // contains and remove rely on equals, so a connection reported open twice is stored
            // once.
            if (!connections.contains(connection)) {
                connections.add(connection);
                connections.notifyAll();
            }
        }
    }

    @Override
    public void onClosed(T connection) {
        Log.info(getTag(), "onConnectClosed.");
        synchronized (connections) {
            if (connections.remove(connection)) {
                connections.notifyAll();
            }
        }
    }

    @Override
    public void onError(T connection, Throwable throwable) {
        Log.info(getTag(), "onConnectFailed.", throwable);
        synchronized (connections) {
            if (connections.remove(connection)) {
                connections.notifyAll();
            }
        }
    }

    protected String getTag() {
        return TAG;
    }

    /**
     * Returns the live list, not a copy, so readers should synchronize on it as the callbacks do,
     * and may wait on it for changes.
     */
    public List<T> getConnections() {
        return connections;
    }
}
