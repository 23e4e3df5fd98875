package unnamed;

import java.nio.ByteBuffer;

/**
 * A received package; its buffer holds the content after the header.
 */
public class DataPackage {
    private ByteBuffer buffer;

    public void decode(ByteBuffer data) {
        this.buffer = data;
    }

    public void setBuffer(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }
}
