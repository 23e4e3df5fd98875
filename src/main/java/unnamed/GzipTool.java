/*
 * Compresses and decompresses in-memory buffers using streams from a pool, which is created in the
 * static initializer together with its cleanup hook. When the pool has no stream to give, a new
 * one is made and closed after use. A pooled stream is handed back with setBusy(false) on both
 * success and failure. Failures are logged and return null.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public class GzipTool {

    static GzipStreamPool pool;

    static {
        init();
    }

    private static void init() {
        pool = new GzipStreamPool(16);
        SystemHooks.addHook(new GzipCleanup());
    }

    public static ByteArrayDataStream gunzip(final byte[] gzip) {
        return gunzip(gzip, 0, gzip.length);
    }

    public static ByteArrayDataStream gunzip(final byte[] gzip, final int offset, final int len) {
        final ByteArrayInputStream in = new ByteArrayInputStream(gzip, offset, len);
        PooledGzipInputStream zin = pool.acquireInput(in);
        // Remembers whether the stream was created here, which decides between closing it and
        // releasing it back to the pool.
        final boolean needClose = zin == null;
        ByteArrayDataStream ret = null;
        try {
            if (zin == null) {
                zin = new PooledGzipInputStream(in);
            }
            // readToBuffer swallows read errors itself and returns what it read, so null comes
            // only from exceptions raised outside that copy loop.
            ret = StreamTool.readToBuffer(zin);
            if (needClose) {
                zin.close();
            } else {
                zin.setBusy(false);
            }
            return ret;
        } catch (final Throwable ex) {
            StreamTool.closeQuietly(ret);
            if (needClose) {
                StreamTool.closeQuietly(zin);
            } else if (zin != null) {
                zin.setBusy(false);
            }
            Log.error("Gzip", ex);
        }
        return null;
    }

    public static ByteArrayDataStream gzip(final ByteArrayDataStream bout, final byte[] data, final int offset, final int len) {
        PooledGzipOutputStream zout = pool.acquireOutput(bout);
        final boolean needClose = zout == null;
        try {
            if (zout == null) {
                zout = new PooledGzipOutputStream(bout);
            }
            zout.writeData(data, offset, len);
            // Finishes the gzip data before the stream is released, so bout holds the complete
            // output.
            zout.finishGzip();
            if (needClose) {
                zout.close();
            } else {
                zout.setBusy(false);
            }
            return bout;
        } catch (final Throwable ex) {
            if (needClose) {
                StreamTool.closeQuietly(zout);
            } else if (zout != null) {
                zout.setBusy(false);
            }
            Log.error("Gzip", ex);
        }
        return null;
    }

}
