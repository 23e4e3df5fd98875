package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Caps how many gzip streams GzipTool keeps busy at once; past the cap it hands out null and the
 * caller makes a private stream.
 */
final class GzipStreamPool {
    private final int capacity;
    private int busy;

    GzipStreamPool(int capacity) {
        this.capacity = capacity;
    }

    synchronized PooledGzipInputStream acquireInput(InputStream in) {
        if (busy >= capacity) {
            return null;
        }
        try {
            PooledGzipInputStream stream = new PooledGzipInputStream(in, this);
            busy++;
            return stream;
        } catch (IOException e) {
            return null;
        }
    }

    synchronized PooledGzipOutputStream acquireOutput(OutputStream out) {
        if (busy >= capacity) {
            return null;
        }
        try {
            PooledGzipOutputStream stream = new PooledGzipOutputStream(out, this);
            busy++;
            return stream;
        } catch (IOException e) {
            return null;
        }
    }

    synchronized void release() {
        busy--;
    }

    synchronized void clear() {
        busy = 0;
    }
}
