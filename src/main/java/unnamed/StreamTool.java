/*
 * Stream helpers: copying whole streams into ByteArrayDataStream buffers, closing objects while
 * ignoring errors, and sleeping while ignoring interrupts.
 */
package unnamed;

import java.io.Closeable;
import java.io.InputStream;
import java.util.zip.ZipFile;

public class StreamTool {

    /**
     * Copies in 1024-byte chunks until a read returns 0 or -1 or throws, then closes both streams.
     * With a null input nothing is copied.
     */
    public static byte[] readAll(final InputStream in) {
        final ByteArrayDataStream out = ByteArrayDataStream.obtain();
        if (out == null) {
            return null;
        }
        try {
            if (in != null) {
                final byte[] tmp = new byte[1024];
                int l;
                try {
                    while ((l = in.read(tmp)) > 0) {
                        out.write(tmp, 0, l);
                    }
                } catch (final Throwable e) {

                } finally {
                    try {
                        if (out != null) {
                            out.flush();
                            closeQuietly(out);
                        }
                    } catch (final Exception e) {

                    }
                    closeQuietly(in);
                }
            }
            return out.toByteArray();
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * Unlike readAll, this does not close in. Any error ends the copy silently, and the partial
     * buffer is returned.
     */
    public static ByteArrayDataStream readToBuffer(final InputStream in) {
        final ByteArrayDataStream out = ByteArrayDataStream.obtain();
        final byte[] tmp = new byte[1024];
        int l;
        try {
            while ((l = in.read(tmp)) > 0) {
                out.write(tmp, 0, l);
            }
            out.flush();
        } catch (final Throwable e) {

        }
        return out;
    }

    /**
     * Null is ignored and errors from close are swallowed, so this can be called in finally blocks
     * on objects that may never have been opened.
     */
    public static void closeQuietly(final Closeable cs) {
        if (cs != null) {
            try {
                cs.close();
            } catch (final Throwable e) {

            }
        }
    }

    public static void closeQuietly(final ZipFile cs) {
        if (cs != null) {
            try {
                cs.close();
            } catch (final Throwable e) {

            }
        }
    }

    /**
     * A time of zero or less returns at once. An interrupt ends the sleep early and is swallowed,
     * leaving the thread's interrupt status cleared.
     */
    public static void sleep(final long time) {
        if (time > 0) {
            try {
                Thread.sleep(time);
            } catch (final InterruptedException e) {

            }
        }
    }
}
