package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

final class PooledGzipInputStream extends GZIPInputStream {
    private final GzipStreamPool pool;

    PooledGzipInputStream(InputStream in) throws IOException {
        this(in, null);
    }

    PooledGzipInputStream(InputStream in, GzipStreamPool pool) throws IOException {
        super(in);
        this.pool = pool;
    }

    /**
     * Handing a pooled stream back ends it and frees its place in the pool.
     */
    void setBusy(boolean busy) {
        if (!busy) {
            StreamTool.closeQuietly(this);
            if (pool != null) {
                pool.release();
            }
        }
    }
}
