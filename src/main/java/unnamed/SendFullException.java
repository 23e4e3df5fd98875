/*
 * Send failure reported as full, with a fixed message.
 */
package unnamed;

public class SendFullException extends SendException {

    public SendFullException() {
        super("Send full.");
    }

}
