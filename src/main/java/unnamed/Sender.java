package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Writes a buffer to a connection.
 */
interface Sender {
    void send(ByteBuffer buffer) throws IOException;
}
