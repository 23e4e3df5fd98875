/*
 * Send failure for a missing connection, with a fixed message.
 */
package unnamed;

public class SendNotConnectedException extends SendException {

    public SendNotConnectedException() {
        super("Send Not Connected.");
    }

}
