/*
 * DataPackage subclass that holds the decoded header fields in a PacketHeader, plus the
 * TnConnection the packet arrived on. The setters are package-private, so only code in this
 * package, such as PacketDecoder, fills them in.
 */
package unnamed;

import java.nio.ByteBuffer;

public class RecvData extends DataPackage {
   private final PacketHeader header = new PacketHeader();
   private TnConnection connection;

    void setVersion(byte version) {
        header.version = version;
    }

    public byte getVersion() {
        return header.version;
    }

    void setDeviceType(byte deviceType) {
        header.deviceType = deviceType;
    }

    public byte getDeviceType() {
        return header.deviceType;
    }

    void setFlag(byte flag) {
        header.flag = flag;
    }

    public byte getFlag() {
        return header.flag;
    }

    void setSecure(byte secure) {
        header.secure = secure;
    }

    public byte getSecure() {
        return header.secure;
    }

    /**
     * Also sizes the content buffer: a length of 16 allocates a 16-byte buffer through setBuffer
     * for the decoder to fill. A zero or negative length allocates nothing here.
     */
    void setContentLength(int contentLength) {
        header.contentLength = contentLength;
        if (contentLength > 0) {
            setBuffer(ByteBuffer.allocate(contentLength));
        }
    }

    public int getContentLength() {
        return header.contentLength;
    }

    void setConnection(TnConnection connection) {
        this.connection = connection;
    }

    public TnConnection getConnection() {
        return connection;
    }
}
