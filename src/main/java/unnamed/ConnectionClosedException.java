/*
 * A send failure carrying the fixed message "Connection closed."
 */
package unnamed;

public class ConnectionClosedException extends SendException {

    public ConnectionClosedException() {
        super("Connection closed.");
    }
}
