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
}
