/*
 * Send failure raised when a send is interrupted, always with a fixed message.
 */
package unnamed;

public class SendInterruptedException extends SendException {

    public SendInterruptedException() {
        super("Send interrupted.");
    }
}
