/*
 * A SendException whose message always says the tunnel is closed.
 */
package unnamed;

public class TunnelClosedException extends SendException {

    public TunnelClosedException() {
        super("Tunnel closed.");
    }
}
