/*
 * Keeps an in-memory map of entries in access order alongside an append-only journal: edit logs
 * DIRTY and hands out an Editor, completeEdit turns dirty files into clean ones or drops them, get
 * opens clean files and logs READ, and remove deletes files and logs REMOVE. size sums the lengths
 * of clean files, and trimToSize brings it back under maxSize from the least recently used end.
 * Journal lines that no longer describe an entry are counted, and once enough pile up the cleanup
 * task is queued on a single background thread.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Size-bounded disk cache. Each entry is {@code valueCount} files named {@code key+index}; a
 * journal file records every edit (DIRTY), publish (CLEAN with lengths), removal (REMOVE) and read
 * (READ), so the entries and their least-recently-used order survive a restart.
 */
public final class DiskLruCache {
    static final String JOURNAL_FILE = "journal";
    static final String JOURNAL_FILE_TMP = "journal.tmp";
    static final String MAGIC = "unnamed.DiskLruCache";
    static final String VERSION = "1";

    final File directory;
    private final File journalFile;
    private final int appVersion;
    final int valueCount;
    private final long maxSize;
    /**
     * Total bytes of all clean files, moved in step with each entry's lengths.
     */
    private long size;
    Writer journalWriter;
    /** Access order: the first entry is the least recently used. */
    private final LinkedHashMap<String, DiskLruEntry> entries = new LinkedHashMap<>(0, 0.75f, true);
    /**
     * Journal lines beyond one per live entry; reading a 10-line journal that leaves 3 entries
     * gives 7.
     */
    int redundantOpCount;
    private long nextSequenceNumber;

    /**
     * No core threads and at most one worker, which ends after 60 idle seconds, so queued cleanups
     * run one at a time.
     */
    private final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    private final CleanupTask cleanupCallable = new CleanupTask(this);

    private DiskLruCache(File directory, int appVersion, int valueCount, long maxSize) {
        this.directory = directory;
        this.journalFile = new File(directory, JOURNAL_FILE);
        this.appVersion = appVersion;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    /**
     * Opens the cache in {@code directory}, reading its journal when there is one. A journal of
     * another version, app version or value count, or a damaged one, empties the directory.
     */
    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize)
            throws IOException {
        DiskLruCache cache = new DiskLruCache(directory, appVersion, valueCount, maxSize);
        if (cache.journalFile.exists()) {
            try {
                cache.readJournal();
                cache.processJournal();
                cache.journalWriter = new BufferedWriter(new OutputStreamWriter(
                        new FileOutputStream(cache.journalFile, true), StandardCharsets.US_ASCII));
                return cache;
            } catch (IOException e) {
                Log.error("DiskLruCache", "journal is corrupt, removing", e);
                File[] files = directory.listFiles();
                if (files != null) {
                    for (File f : files) {
                        f.delete();
                    }
                }
            }
        }
        directory.mkdirs();
        // A fresh instance, because the first may hold entries read before the failure.
        cache = new DiskLruCache(directory, appVersion, valueCount, maxSize);
        cache.rebuildJournal();
        return cache;
    }

    private void readJournal() throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                new FileInputStream(journalFile), StandardCharsets.US_ASCII))) {
            // Five lines, the fifth blank: rebuildJournal writes "\n\n" after the value count, so
            // the joined header ends with a space; a missing line reads as "null" and fails the
            // comparison.
            String header = reader.readLine() + " " + reader.readLine() + " " + reader.readLine()
                    + " " + reader.readLine() + " " + reader.readLine();
            if (!header.equals(MAGIC + " " + VERSION + " " + appVersion + " " + valueCount + " ")) {
                throw new IOException("unexpected journal header: " + header);
            }
            int lineCount = 0;
            for (String line; (line = reader.readLine()) != null; lineCount++) {
                readJournalLine(line);
            }
            redundantOpCount = lineCount - entries.size();
        }
    }

    private void readJournalLine(String line) throws IOException {
        String[] parts = line.split(" ");
        if (parts.length < 2) {
            throw new IOException("unexpected journal line: " + line);
        }
        String key = parts[1];
        if (parts[0].equals("REMOVE") && parts.length == 2) {
            entries.remove(key);
            return;
        }
        // Any other line creates the entry if needed; with the map in access order, get and put
        // also move it to the most recently used end, which is how READ lines replay the order.
        DiskLruEntry entry = entries.get(key);
        if (entry == null) {
            entry = new DiskLruEntry(this, key);
            entries.put(key, entry);
        }
        if (parts[0].equals("CLEAN")) {
            entry.readable = true;
            entry.currentEditor = null;
            // The remaining parts are the file lengths: "CLEAN k 12 30" gives 12 and 30.
            String[] lengths = new String[parts.length - 2];
            System.arraycopy(parts, 2, lengths, 0, lengths.length);
            entry.setLengths(lengths);
        } else if (parts[0].equals("DIRTY") && parts.length == 2) {
            entry.currentEditor = new Editor(this, entry);
        } else if (!parts[0].equals("READ") || parts.length != 2) {
            throw new IOException("unexpected journal line: " + line);
        }
    }

    /** Counts the size of published entries; entries left in an edit are dropped with their files. */
    private void processJournal() {
        new File(directory, JOURNAL_FILE_TMP).delete();
        for (java.util.Iterator<DiskLruEntry> i = entries.values().iterator(); i.hasNext(); ) {
            DiskLruEntry entry = i.next();
            if (entry.currentEditor == null) {
                for (long length : entry.lengths) {
                    size += length;
                }
            } else {
                // Still marked DIRTY: its clean and dirty files are deleted and it leaves the map,
                // adding nothing to size.
                entry.currentEditor = null;
                for (int t = 0; t < valueCount; t++) {
                    entry.getCleanFile(t).delete();
                    entry.getDirtyFile(t).delete();
                }
                i.remove();
            }
        }
    }

    /** Writes a journal with one line per entry and makes it the current one. */
    synchronized void rebuildJournal() throws IOException {
        if (journalWriter != null) {
            journalWriter.close();
        }
        File tmp = new File(directory, JOURNAL_FILE_TMP);
        try (Writer writer = new BufferedWriter(new OutputStreamWriter(
                new FileOutputStream(tmp), StandardCharsets.US_ASCII))) {
            writer.write(MAGIC + "\n" + VERSION + "\n" + appVersion + "\n" + valueCount + "\n\n");
            for (DiskLruEntry entry : entries.values()) {
                // Entries under edit are written as DIRTY, the rest as CLEAN with their lengths,
                // one line per entry.
                writer.write(entry.currentEditor != null ? "DIRTY " + entry.key + "\n"
                        : "CLEAN " + entry.key + entry.joinLengths() + "\n");
            }
        }
        journalFile.delete();
        // Written to the temporary file first and renamed over the journal; a failed rename
        // throws.
        if (!tmp.renameTo(journalFile)) {
            throw new IOException("cannot rename " + tmp + " to " + journalFile);
        }
        journalWriter = new BufferedWriter(new OutputStreamWriter(
                new FileOutputStream(journalFile, true), StandardCharsets.US_ASCII));
    }

    /** Returns a snapshot of the published entry {@code key}, or null. */
    public synchronized DiskLruSnapshot get(String key) throws IOException {
        DiskLruEntry entry = entries.get(key);
        // Unpublished entries, including one whose first edit is still open, give null.
        if (entry == null || !entry.readable) {
            return null;
        }
        InputStream[] ins = new InputStream[valueCount];
        try {
            for (int i = 0; i < valueCount; i++) {
                ins[i] = new FileInputStream(entry.getCleanFile(i));
            }
        } catch (FileNotFoundException e) {
            // A missing clean file closes the streams already opened (slots not yet filled are
            // null and skipped) and gives null.
            for (InputStream in : ins) {
                closeQuietly(in);
            }
            return null;
        }
        redundantOpCount++;
        journalWriter.append("READ " + key + "\n");
        if (journalRebuildRequired()) {
            executor.submit(cleanupCallable);
        }
        return new DiskLruSnapshot(this, key, entry.sequenceNumber, ins);
    }

    /** Returns an editor for {@code key}, or null when another edit of it is in progress. */
    public synchronized Editor edit(String key) throws IOException {
        DiskLruEntry entry = entries.get(key);
        if (entry == null) {
            entry = new DiskLruEntry(this, key);
            entries.put(key, entry);
        } else if (entry.currentEditor != null) {
            return null;
        }
        Editor editor = new Editor(this, entry);
        entry.currentEditor = editor;
        journalWriter.write("DIRTY " + key + "\n");
        journalWriter.flush();
        return editor;
    }

    synchronized void completeEdit(Editor editor, boolean success) throws IOException {
        DiskLruEntry entry = editor.entry;
        if (entry.currentEditor != editor) {
            throw new IllegalStateException();
        }
        // A first publish needs every value, so a missing dirty file aborts the edit.
        if (success && !entry.readable) {
            for (int i = 0; i < valueCount; i++) {
                if (!entry.getDirtyFile(i).exists()) {
                    editor.abort();
                    return;
                }
            }
        }
        for (int i = 0; i < valueCount; i++) {
            File dirty = entry.getDirtyFile(i);
            if (success && dirty.exists()) {
                File clean = entry.getCleanFile(i);
                clean.delete();
                dirty.renameTo(clean);
                long newLength = clean.length();
                // size moves by the difference: an old length of 100 replaced by 150 adds 50.
                size += newLength - entry.lengths[i];
                entry.lengths[i] = newLength;
            } else {
                // A failed edit or a value not rewritten keeps its old clean file; only the dirty
                // file is deleted.
                dirty.delete();
            }
        }
        redundantOpCount++;
        entry.currentEditor = null;
        // An entry published before stays readable after a failed edit and is logged CLEAN again;
        // a never-published entry whose edit failed is removed.
        if (entry.readable || success) {
            entry.readable = true;
            journalWriter.write("CLEAN " + entry.key + entry.joinLengths() + "\n");
            if (success) {
                // Only a successful edit takes a new sequence number, so snapshots taken earlier
                // hold the old one.
                entry.sequenceNumber = nextSequenceNumber++;
            }
        } else {
            entries.remove(entry.key);
            journalWriter.write("REMOVE " + entry.key + "\n");
        }
        journalWriter.flush();
        if (size > maxSize || journalRebuildRequired()) {
            executor.submit(cleanupCallable);
        }
    }

    /** The journal is rebuilt once it holds 2000 lines that no longer describe an entry. */
    boolean journalRebuildRequired() {
        // Both limits apply: with 5000 entries, 2000 redundant lines are not enough, 5000 are.
        return redundantOpCount >= 2000 && redundantOpCount >= entries.size();
    }

    /** Drops the entry {@code key} and its files unless it is being edited. */
    public synchronized boolean remove(String key) throws IOException {
        DiskLruEntry entry = entries.get(key);
        // Unknown keys and entries under edit are left alone and give false.
        if (entry == null || entry.currentEditor != null) {
            return false;
        }
        for (int i = 0; i < valueCount; i++) {
            File file = entry.getCleanFile(i);
            if (file.exists() && !file.delete()) {
                throw new IOException("failed to delete " + file);
            }
            // Subtracted even when the file was already gone, since its length was still counted.
            size -= entry.lengths[i];
            entry.lengths[i] = 0;
        }
        redundantOpCount++;
        journalWriter.append("REMOVE " + key + "\n");
        entries.remove(key);
        if (journalRebuildRequired()) {
            executor.submit(cleanupCallable);
        }
        return true;
    }

    /** Removes least recently used entries until the size is within the limit. */
    synchronized void trimToSize() throws IOException {
        // Keys are copied because remove changes the map; iteration starts at the least recently
        // used entry, and one under edit is skipped for the next.
        for (String key : new ArrayList<>(entries.keySet())) {
            if (size <= maxSize) {
                break;
            }
            remove(key);
        }
    }

    public synchronized void flush() throws IOException {
        // Trims first so the REMOVE lines it writes are flushed too.
        trimToSize();
        journalWriter.flush();
    }

    static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
