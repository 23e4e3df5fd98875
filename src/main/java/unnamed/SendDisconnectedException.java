/*
 * Send failure when not connected; its message matches SendNotConnectedException's, so tell them
 * apart by type.
 */
package unnamed;

public class SendDisconnectedException extends SendException {

    public SendDisconnectedException() {
        super("Send Not Connected.");
    }

}
