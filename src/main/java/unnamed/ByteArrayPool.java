package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * 字节数组缓存池
 */
public class ByteArrayPool {
    /**
     * The buffer pool, arranged both by last use and by buffer size
     */
    private List<byte[]> lruBuffers = new LinkedList<>();
    /**
     * Both lists hold the same arrays. sortedBuffers is kept in ascending length for take.
     * lruBuffers keeps the order buffers were given, so trimming drops the oldest first.
     */
    private List<byte[]> sortedBuffers = new ArrayList<>(64);

    /**
     * The total size of the buffers in the pool
     */
    private int currentSize = 0;
    private final int sizeLimit;

    /**
     * Compares buffers by size
     */
    protected static final Comparator<byte[]> SIZE_ORDER = new ByteArrayComparator();

    /**
     * sizeLimit caps both the total pooled bytes and the size of any one buffer the pool accepts.
     */
    public ByteArrayPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    /**
     * Returns a buffer from the pool if one is available in the requested size, or allocates a new one if a pooled one
     * is not available.
     *
     * @param len the size of buffer desired.
     * @return a byte[] buffer is always returned.
     */
    public synchronized byte[] take(int len) {
        byte[] buf;
        // The first match is the smallest pooled buffer of at least len. It may be longer, so a
        // request for 100 can return a 128-byte array.
        for (int i = 0; i < sortedBuffers.size(); i++) {
            buf = sortedBuffers.get(i);
            if (buf.length >= len) {
                currentSize -= buf.length;
                sortedBuffers.remove(i);
                lruBuffers.remove(buf);
                return buf;
            }
        }
        return new byte[len];
    }

    /**
     * Returns a buffer to the pool, throwing away old buffers if the pool would exceed its allotted size.
     *
     * @param buf the buffer to return to the pool.
     */
    public synchronized void give(final byte[] buf) {
        // Null buffers, and buffers larger than the whole limit, are dropped.
        if (buf == null || buf.length > sizeLimit) {
            return;
        }

        lruBuffers.add(buf);

        // The insertion point keeps sortedBuffers ordered by length.
        int pos = Collections.binarySearch(sortedBuffers, buf, SIZE_ORDER);
        if (pos < 0) {
            pos = -pos - 1;
        }
        sortedBuffers.add(pos, buf);

        currentSize += buf.length;

        trimToSize();
    }

    /**
     * Removes buffers from the pool until it is under its size limit.
     */
    private synchronized void trimToSize() {
        while (currentSize > sizeLimit) {
            // Arrays use identity equality, so remove finds this exact buffer.
            byte[] buf = lruBuffers.remove(0);
            sortedBuffers.remove(buf);
            currentSize -= buf.length;
        }
    }
}
