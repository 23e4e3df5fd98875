package unnamed;

import java.nio.ByteBuffer;

/**
 * One encoded packet ready to send. Its identity is the key of the request while it is sent.
 */
public class TnResult {
    private volatile ByteBuffer buffer;

    public static TnResult of(ByteBuffer buffer) {
        TnResult result = new TnResult();
        result.buffer = buffer;
        return result;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public void setPayload(ByteBuffer payload) {
        this.buffer = payload;
    }
}
