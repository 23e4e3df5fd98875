/*
 * Send failure of unknown cause, with a fixed message.
 */
package unnamed;

public class SendUnknownException extends SendException {

    public SendUnknownException() {
        super("Send unknown.");
    }
}
