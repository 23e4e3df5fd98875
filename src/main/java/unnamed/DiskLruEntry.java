package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

/**
 * Per-key record of one cache entry, holding one length slot per value of the cache.
 */
final class DiskLruEntry {

  final DiskLruCache cache;
  final String key;

  /** Lengths of this entry's files. */
  final long[] lengths;

  /** True if this entry has ever been published. */
  boolean readable;

  /** The ongoing edit or null if this entry is not being edited. */
  Editor currentEditor;

  /** The sequence number of the most recently committed edit to this entry. */
  long sequenceNumber;

  DiskLruEntry(DiskLruCache cache, String key) {
    this.cache = cache;
    this.key = key;
    // Sized once from cache.valueCount; setLengths rejects any line whose field count differs from
    // it.
    this.lengths = new long[cache.valueCount];
  }

  /** Returns the lengths, each prefixed with a space. */
  public String joinLengths() {
    StringBuilder result = new StringBuilder();
    for (long size : lengths) {
      // Lengths {10, 200} give " 10 200", with a leading space before each value.
      result.append(' ').append(size);
    }
    return result.toString();
  }

  /**
   * Set lengths using decimal numbers like "10123".
   */
  void setLengths(String[] strings) throws IOException {
    // A wrong field count or any non-decimal field ends in an IOException that names the whole
    // line.
    if (strings.length != cache.valueCount) {
      throw invalidLineException(strings);
    }

    try {
      for (int i = 0; i < strings.length; i++) {
        lengths[i] = Long.parseLong(strings[i]);
      }
    } catch (NumberFormatException e) {
      throw invalidLineException(strings);
    }
  }

  private IOException invalidLineException(String[] strings) throws IOException {
    throw new IOException("unexpected journal line: " + Arrays.toString(strings));
  }

    public File getCleanFile(int i) {
        // Key "abc" with index 1 gives "abc1"; the dirty file is then "abc1.tmp".
        return new File(cache.directory, key + "" + i);
    }

    public File getDirtyFile(int i) {
        return new File(cache.directory, key + "" + i + ".tmp");
    }
}
