/*
 * Mutable record for one packet: header values such as type, version, flag, sequence and code,
 * plus payload bytes and session details. The fields type, sequence, code and timeout start at -1
 * rather than 0.
 */
package unnamed;

public class DataPacket {
    public int type = -1;
    public String id;
    public int version;
    public int flag;
    public boolean secure;
    public byte[] data;
    public int length;
    public int deviceType;
    public String key;
    public byte[] extra;
    public int sequence = -1;
    public String message;
    public int code = -1;
    // Fields PacketCodec and DataPacketBuilder read and write.
    public int cellId;
    public int timeout = -1;
    public String traceId;
    public boolean compressed;
    public String requestUrl;
    public String sessionId;
    public int sendCount;
    public byte[] body;
    public int retryCount;
}
