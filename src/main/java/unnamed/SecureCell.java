/*
 * Channel that sends DataPackets, reports its availability and address, and takes a CellListener.
 */
package unnamed;

import java.net.InetAddress;

public interface SecureCell {
	boolean send(DataPacket obj);
	boolean isAvailable();
	void setListener(CellListener listener);
	InetAddress getAddress();
}
