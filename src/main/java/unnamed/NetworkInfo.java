/*
 * A single callback reporting one request's timing, sizes, codes and address.
 */
package unnamed;

/**
 * Receiver of network statistics.
 */
public interface NetworkInfo {
    void report(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes,
                int elapse, String ip);
}
