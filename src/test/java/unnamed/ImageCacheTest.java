package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImageCacheTest {

    @TempDir
    Path dir;

    @Test
    void diskCopySurvivesRestart() {
        ImageCacheConfig config = new ImageCacheConfig();
        config.setAppVersion(1);
        config.setPath(dir.resolve("cache").toString());
        new ImageCache(config).putToDisk("k1", new CachedImage("", new Bitmap(new BufferedImage(7, 5, BufferedImage.TYPE_INT_ARGB))));

        CachedImage back = new ImageCache(config).get("k1");
        assertNotNull(back);
        assertEquals(7, back.getWidth());
        assertNull(new ImageCache(config).get("k2"));
    }

    @Test
    void diskCacheEvictsLeastRecentlyUsedPastItsSize() throws Exception {
        File cacheDir = dir.resolve("lru").toFile();
        DiskLruCache cache = DiskLruCache.open(cacheDir, 1, 1, 100);
        write(cache, "a");
        write(cache, "b");
        cache.get("a").close();
        write(cache, "c");
        cache.flush();

        DiskLruCache reopened = DiskLruCache.open(cacheDir, 1, 1, 100);
        assertNotNull(reopened.get("a"));
        assertNull(reopened.get("b"));
        assertNotNull(reopened.get("c"));
        assertEquals(false, new File(cacheDir, "b0").exists());
    }

    private static void write(DiskLruCache cache, String key) throws Exception {
        Editor editor = cache.edit(key);
        try (OutputStream out = editor.newOutputStream(0)) {
            out.write(new byte[40]);
        }
        editor.commit();
    }
}
