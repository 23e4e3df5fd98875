/*
 * Keeps a String-to-String map in memory, loads it once at construction, and rewrites the whole
 * map on every save. save serializes the entries as UTF key/value pairs ending with an empty key,
 * gzips them if enabled, encrypts them if a cipher is set, and hands the bytes to DbSwitch, which
 * writes them to the next slot with a state trailer. load reverses these steps on the path chosen
 * by DbSwitch. A file that fails decryption or decompression is deleted and the load is retried. A
 * read-write lock guards the map: writes take the write lock, and reads and save take the read
 * lock.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class FileMapDb implements KeyValueStore {

    private final DbSwitch switcher;
    private final HashMap<String, String> map = new HashMap<String, String>();
    private final ReadWriteLock lock;

    protected boolean compressed;
    protected CipherHelper cipher;

    /**
     * Defaults to gzip on and no cipher.
     */
    public FileMapDb(final String path) {
        this(path, true, null);
    }

    private void load() {
        String path = switcher.resolvePath();

        ByteArrayDataStream in = null;
        try {
            byte[] data = FileTool.readFileBytes(path);
            if (data != null && data.length > 0) {
                try {
                    if (cipher != null) {
                        // Decrypts everything except the last 10 bytes, which are the state
                        // trailer appended after the encrypted body.
                        data = cipher.decrypt(data, 0, data.length - 10);
                    }
                    if (data != null) {
                        if (compressed) {
                            in = GzipTool.gunzip(data);
                            if (in == null) {
                                Log.info("FileMapDB", "解压失败 " + path);
                                // The retry happens only after a successful delete, so resolvePath
                                // then falls back to another slot; a file that cannot be deleted
                                // ends the retries.
                                if (new File(path).delete()) {
                                    load();
                                    return;
                                }
                            }
                        } else {
                            in = new ByteArrayDataStream(data);
                        }
                    } else {
                        in = null;
                        Log.info("FileMapDB", "解密失败 " + path);
                        if (new File(path).delete()) {
                            load();
                            return;
                        }
                    }
                    if (in != null) {
                        String key;
                        while (true) {
                            try {
                                key = in.readUTF();
                                // An empty key is the terminator written by save, so an entry
                                // whose key is "" would end loading at that point.
                                if (key.length() < 1) {
                                    break;
                                }
                                map.put(key, in.readUTF());
                            } catch (final Throwable e) {
                                // A read error keeps whatever entries were loaded before it.
                                Log.error("FileMapDB", e);
                                break;
                            }
                        }
                    }
                } finally {
                    StreamTool.closeQuietly(in);
                }
            } else {
                // A missing file cannot be deleted, so the map simply stays empty; only an
                // existing empty file triggers a retry.
                if (new File(path).delete()) {
                    load();
                }
            }
        } catch (final Throwable ex) {
            Log.error("FileMapDB", ex);
        } finally {
            StreamTool.closeQuietly(in);
        }


    }

    public FileMapDb(final String path, final boolean gzip, final CipherHelper crypt) {
        switcher = new DbSwitch(path);
        compressed = gzip;
        cipher = crypt;
        lock = new ReentrantReadWriteLock();
        // With a null path nothing is loaded and the map starts empty.
        if (path != null) {
            load();
        }
    }

    @Override
    public void save() {
        // The read lock is enough because save only reads the map, and it holds off putInMemory
        // while serializing.
        lock.readLock().lock();
        try {
            final ByteArrayDataStream out = ByteArrayDataStream.obtain();
            ByteArrayDataStream gz = null;
            try {
                for (final Map.Entry<String, String> e : map.entrySet()) {
                    out.writeUTF(e.getKey());
                    out.writeUTF(e.getValue());
                }
                out.writeUTF("");
                ByteArrayDataStream dataOut;
                if (compressed) {
                    gz = ByteArrayDataStream.obtain();
                    dataOut = GzipTool.gzip(gz, out.getBuffer(), 0, out.size());
                } else {
                    dataOut = out;
                }
                // With neither gzip nor a cipher, data is out's own buffer; writeDb writes it
                // before reusing out for the trailer.
                byte[] data = dataOut.getBuffer();
                int dataLen = dataOut.size();

                if (cipher != null) {
                    data = cipher.encrypt(data, 0, dataLen);
                    dataLen = data.length;
                }
                // Advances to the next slot before writing, so the previous slot file stays intact
                // during the write.
                final String path = switcher.nextDbPath();
                Log.debug("FileMapDB", this + " saveMapDB path=" + path);
                switcher.writeDb(data, dataLen, path, out);
            } finally {
                StreamTool.closeQuietly(out);
                StreamTool.closeQuietly(gz);
            }
        } catch (final Throwable e) {
            Log.error("FileMapDB", e);
        } finally {
            lock.readLock().unlock();
        }
    }

    public String putInMemory(final String key, final String value) {
        lock.writeLock().lock();
        try {
            return map.put(key, value);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public String put(final String key, final String value) {
        // Every put rewrites the whole store; save failures are logged and not thrown.
        String ret = putInMemory(key, value);
        save();
        return ret;
    }

    @Override
    public int getInt(final String key, final int defaultValue) {
        lock.readLock().lock();
        try {
            final String ret = map.get(key);
            // The default applies only to an absent key; any stored text goes through
            // NumberParser.parseInt.
            return ret == null ? defaultValue : NumberParser.parseInt(ret);
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public int putInt(final String key, final int value) {
        lock.writeLock().lock();
        try {
            // Memory only, with no save. The previous value goes through NumberParser.parseInt even
            // when there was none and null is passed.
            return NumberParser.parseInt(map.put(key, String.valueOf(value)));
        } finally {
            lock.writeLock().unlock();
        }
    }
}
