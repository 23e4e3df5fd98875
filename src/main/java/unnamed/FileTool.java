/*
 * Helpers that read and write whole files as byte arrays. Reads size a buffer from File.length and
 * fill it through readFully. Most errors are logged or swallowed, so callers get a buffer, null or
 * false instead of an exception.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

public class FileTool {

    private static final Random random = new Random(System.currentTimeMillis());
    private static final ArrayList<File> cachedFiles = new ArrayList<File>(64);

    /**
     * Returns null when the path is not a regular file. A read failure still returns the full-size
     * array, with the unread bytes left at zero, because readFileInto swallows the error.
     */
    public static byte[] readFileBytes(final File f) {
        if (f.isFile()) {
            final byte[] b = new byte[(int) f.length()];
            readFileInto(b, f);
            return b;
        }
        return null;
    }

    private static void readFileInto(final byte[] b, final File f) {
        InputStream in = null;
        try {
            in = new FileInputStream(f);
            readFully(in, b);
        } catch (final Exception e) {
            return;
        } finally {
            StreamTool.closeQuietly(in);
        }
    }

    /**
     * Example: for a 100-byte file and a maxReadSize of 40, a 40-byte buffer is filled with the
     * first 40 bytes.
     */
    public static byte[] readFileBytesUpTo(final File f, final int maxReadSize) {
        if (f.isFile()) {
            final byte[] b;
            final long fileLength = f.length();
            if (fileLength > Integer.MAX_VALUE) {
                b = new byte[maxReadSize];
            } else {
                b = new byte[Math.min((int) f.length(), maxReadSize)];
            }
            readFileInto(b, f);
            return b;
        }
        return null;
    }

    public static byte[] readFileBytes(final String path) {
        return readFileBytes(new File(path));
    }

    /**
     * Only opening the stream can throw; errors during the write are logged.
     */
    public static void writeFileBytes(final File file, final byte[] data, final int offset, final int len) throws FileNotFoundException {
        file.setWritable(true);
        final FileOutputStream fout = new FileOutputStream(file);
        try {
            fout.write(data, offset, len);
        } catch (final Exception e) {
            Log.error("FileTool", e);
        } finally {
            StreamTool.closeQuietly(fout);
        }
    }

    /**
     * Loops because a single read may return fewer bytes than asked for. It returns false if the
     * stream ends before the array is full or if a read throws.
     */
    public static boolean readFully(final InputStream in, final byte[] b) {
        int size = b.length;
        int offset = 0;
        while (size > 0) {
            try {
                final int len = in.read(b, offset, size);
                if (len != -1) {
                    offset += len;
                    size -= len;
                } else {
                    Log.info("FileTool", "readFully size=" + size);
                    return false;
                }
            } catch (final Exception ex) {
                Log.error("FileTool", ex);
                return false;
            }
        }
        return true;
    }

    public static boolean writeString(final String path, final String str, final String charset) {
        final File f = new File(path);
        try {
            final byte[] data = str.getBytes(charset);
            writeFileBytes(f, data, 0, data.length);
            // Success is judged by the length on disk equalling the encoded byte count.
            return f.length() == data.length;
        } catch (final Throwable e) {
            Log.error("FileTool", e);
        }
        return false;
    }

    public static byte[] readFileBytesSafe(final String path) {
        try {
            return readFileBytes(path);
        } catch (final Throwable e) {
            Log.error("FileTool", e);
        }
        return null;
    }

    public static void writeFileFrom(final File file, final ByteArrayDataStream ao) throws FileNotFoundException {
        writeFileBytes(file, ao.getBuffer(), 0, ao.size());
    }

    /**
     * Example: "a/./b" becomes "a/b", and "a\.\b" becomes "a\b".
     */
    public static String normalizePath(final String path) {
        return path.replace("/./", "/").replace("\\.\\", "\\");
    }

}
