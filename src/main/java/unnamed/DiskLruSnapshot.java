package unnamed;

import java.io.Closeable;
import java.io.InputStream;

/**
 * A snapshot of the values for an entry.
 */
public final class DiskLruSnapshot implements Closeable {
  private final String key;
  final DiskLruCache cache;
  private final long sequenceNumber;
  private final InputStream[] inputStreams;

  DiskLruSnapshot(DiskLruCache cache, String key, long sequenceNumber,
                  InputStream[] ins) {
    this.cache = cache;
    this.key = key;
    this.sequenceNumber = sequenceNumber;
    this.inputStreams = ins;
  }

  /**
   * Returns the unbuffered stream with the value for {@code index}.
   */
  public InputStream getInputStream(int index) {
    // Returns the held stream itself, so it is unusable after close(); index must be below the
    // stream count.
    return inputStreams[index];
  }

  @Override
  public void close() {
    // Closes every value stream of this snapshot.
    for (InputStream in : inputStreams) {
      DiskLruCache.closeQuietly((Closeable) in);
    }
  }
}
