package unnamed;

/**
 * A parsed reply. An ack only tells that the server got the request; the final reply follows.
 */
public class TnResponse {
    public String sessionId;
    public boolean ack;
    public int code;
    public byte[] body;
    public Object extra;
}
