package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

final class PooledGzipOutputStream extends GZIPOutputStream {
    private final GzipStreamPool pool;

    PooledGzipOutputStream(OutputStream out) throws IOException {
        this(out, null);
    }

    PooledGzipOutputStream(OutputStream out, GzipStreamPool pool) throws IOException {
        super(out);
        this.pool = pool;
    }

    void writeData(byte[] data, int offset, int len) throws IOException {
        write(data, offset, len);
    }

    void finishGzip() throws IOException {
        finish();
    }

    /**
     * Handing a pooled stream back ends its deflater and frees its place in the pool; the target
     * stream stays open.
     */
    void setBusy(boolean busy) {
        if (!busy) {
            def.end();
            if (pool != null) {
                pool.release();
            }
        }
    }
}
