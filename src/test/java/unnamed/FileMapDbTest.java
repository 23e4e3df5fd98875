/*
 * Checks that the file-backed key-value store keeps its values for a new instance opened on the
 * same path. It also checks that when the newest save is damaged, a reopened store falls back to
 * the value from the earlier save.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileMapDbTest {

    @TempDir
    Path dir;

    @Test
    void keepsValueAcrossFreshStore() {
        String path = dir.resolve("set.db").toString();
        FileMapDb db = new FileMapDb(path);
        db.putInt("screen_mode", 2);
        db.put("proportion", "16:9");

        FileMapDb reopened = new FileMapDb(path);
        // A stored int comes back unchanged. A key that was never stored returns the given
        // default, here 7.
        assertEquals(2, reopened.getInt("screen_mode", 4));
        assertEquals(7, reopened.getInt("missing", 7));
    }

    @Test
    void survivesDamagedNewestFile() throws Exception {
        String path = dir.resolve("set.db").toString();
        FileMapDb db = new FileMapDb(path);
        db.put("screen_mode", "1");
        db.put("screen_mode", "3");

        // the second save went to 2.db: spoil its gzip header, keep its trailer
        File newest = new File(path + ".swd", "2.db");
        try (RandomAccessFile f = new RandomAccessFile(newest, "rw")) {
            // Four zero bytes overwrite the start of 2.db in place. The reopened store must then
            // read 1 from the earlier save instead of 3.
            f.write(new byte[]{0, 0, 0, 0});
        }

        FileMapDb reopened = new FileMapDb(path);
        assertEquals(1, reopened.getInt("screen_mode", 4));
    }
}
