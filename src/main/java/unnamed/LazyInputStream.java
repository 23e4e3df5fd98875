/*
 * Defers opening the underlying stream until the first read, skip or available call, then forwards
 * each such call to it. Opening is synchronized and a failure is cached, so later calls rethrow
 * the same exception instead of retrying. reset closes and drops the open stream, and the next
 * call opens a new one from the start.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Lazily open an input stream.
 */
public abstract class LazyInputStream extends InputStream {
    private InputStream stream;
    /**
     * Set only when openStream throws and never cleared, so every later ensureStream call rethrows
     * this exception, even after reset.
     */
    private IOException openFailure;

    protected abstract InputStream openStream() throws IOException;

    private synchronized InputStream ensureStream() throws IOException {
        if (openFailure != null) {
            throw openFailure;
        }
        if (stream == null) {
            try {
                stream = openStream();
            } catch (IOException e) {
                openFailure = e;
                throw openFailure;
            }
        }
        return stream;
    }

    @Override
    public int available() throws IOException {
        return ensureStream().available();
    }

    @Override
    public void close() throws IOException {
        // Nothing has been opened yet, so return instead of letting ensureStream open a stream
        // only to close it.
        if (stream == null) {
            return;
        }
        ensureStream().close();
    }

    /**
     * No position is recorded; readlimit is ignored because reset always returns to the very start
     * by reopening.
     */
    @Override
    public void mark(int readlimit) {
    }

    /**
     * Closes and drops the current stream, so the next read opens a fresh one from the
     * start. A cached open failure still stands.
     */
    @Override
    public synchronized void reset() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // The old stream is discarded either way.
            }
        }
        stream = null;
    }

    @Override
    public boolean markSupported() {
        // Reports support because reset rewinds to the beginning by reopening, not because a mark
        // is kept.
        return true;
    }

    @Override
    public int read() throws IOException {
        return ensureStream().read();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return ensureStream().read(buffer, offset, length);
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return ensureStream().read(buffer);
    }

    @Override
    public long skip(long byteCount) throws IOException {
        return ensureStream().skip(byteCount);
    }
}
