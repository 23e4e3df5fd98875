/*
 * Send failure reported as a timeout, with a fixed message.
 */
package unnamed;

public class SendTimeoutException extends SendException {

    public SendTimeoutException() {
        super("Send timeout.");
    }

}
