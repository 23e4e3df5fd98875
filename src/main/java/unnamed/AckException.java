package unnamed;

/**
 * A reply the tunnel cannot accept (its key is unknown); it stops the tunnel.
 */
public class AckException extends Exception {

    public AckException(String msg) {
        super(msg);
    }
}
