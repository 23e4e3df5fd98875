/*
 * Two-level image cache: a size-bounded in-memory LRU sits in front of a disk LRU cache in the
 * configured directory. get checks memory first, then disk, and copies any disk hit into memory.
 * put writes only to memory, and putToDisk writes only to disk, as PNG. Every public method is
 * synchronized on the cache instance. If the disk cache fails to open, diskCache stays null and
 * every disk step is skipped.
 */
package unnamed;

import android.support.annotation.Nullable;
import androidx.collection.LruCache;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.imageio.ImageIO;

class ImageCache {
    private String TAG = "ImageCache";

    private LruCache<String, CachedImage> memoryCache;
    private DiskLruCache diskCache;

    ImageCache(ImageCacheConfig config) {
        config.resolveDefaults();

        // The memory budget is one eighth of the JVM's current free heap, counted in bytes by
        // MemoryImageCache.sizeOf. For example, 400 MB free gives a 50 MB budget.
        int memoryCacheSize = (int) (Runtime.getRuntime().freeMemory() / 8);
        Log.verbose(TAG, "memory cache size "+ FormatUtils.formatSize((long) memoryCacheSize));
        memoryCache = new MemoryImageCache(this, memoryCacheSize);

        try {
            File file = new File(config.path);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The disk budget is one eighth of the free space seen from the cache directory's
            // parent.
            File fileDir = file.getParentFile();
            long cacheSize = fileDir.getFreeSpace() / 8;
            Log.verbose(TAG, "disk cache size "+ FormatUtils.formatSize(cacheSize));
            // Each entry holds one value, so streams always use index 0. A failure here is caught
            // below and leaves diskCache null.
            diskCache = DiskLruCache.open(file, config.appVersion, 1, cacheSize);
        } catch (IOException e) {
            Log.error(TAG, "open DiskLruCacheError", e);
        }
    }

    @Nullable
    public synchronized CachedImage get(String imageKey) {
        /**
         * memory
         */
        CachedImage cImage = memoryCache.get(imageKey);
        if (cImage != null) {
            Log.verbose(TAG, "load image from memory");
            return cImage;
        }

        Log.verbose(TAG, "no image cache found from memory, try to load from disk");

        /**
         * disk
         */
        if (diskCache == null) {
            Log.verbose(TAG, "disk cache not available");
            return null;
        }

        DiskLruSnapshot snapshot;
        try {
            snapshot = diskCache.get(imageKey);
        } catch (IOException e) {
            Log.error(TAG, "DiskLruCache get snapshot error", e);
            return null;
        }
        if (snapshot == null) {
            Log.verbose(TAG, "no image cache found from disk");
            return null;
        }

        try (InputStream inputStream = snapshot.getInputStream(0)) {
            // An empty stream gives null and adds nothing to memory.
            if (inputStream.available() > 0) {

                BufferedImage image = ImageIO.read(inputStream);
                Bitmap bitmap = new Bitmap(image);
                cImage = new CachedImage("", bitmap);
                /**
                 * save to memory
                 */
                memoryCache.put(imageKey, cImage);

                Log.verbose(TAG, "load image from disk cache");
                return cImage;
            }
        } catch (IOException e) {
            Log.error(TAG, "read image from input stream error", e);
            return null;
        }

        return null;
    }

    public synchronized void put(String imageKey, CachedImage cImage) {
        /**
         * save to memory
         */
        memoryCache.put(imageKey, cImage);

        Log.verbose(TAG, "save image to memory cache...");
    }

    public synchronized void putToDisk(String imageKey, CachedImage cImage) {
        Log.verbose(TAG, "save image to disk cache...");

        // With no disk cache, this call stores nothing.
        if (diskCache == null) return;

        Editor editor;
        try {
            editor = diskCache.edit(imageKey);
        } catch (IOException e) {
            Log.error(TAG, "edit DiskLruCache error", e);
            return;
        }

        // A null editor ends the call without writing anything.
        if (editor == null) {
            Log.error(TAG, "editor is null, failed to cache image to disk");
            return;
        }

        /**
         * 保存至磁盘
         */
        try (OutputStream outputStream = editor.newOutputStream(0)) {
            // Writes the bitmap's backing image as PNG into value slot 0. A write failure is only
            // logged, and the commit below still runs.
            ImageIO.write(cImage.getImage().image, "png", outputStream);
        } catch (IOException e) {
            Log.error(TAG, "write to DiskLruCache error", e);
            e.printStackTrace();
        }

        // Commits the entry, then flushes. If either step throws an IOException, the edit is
        // aborted; any other exception is only logged.
        try {
            editor.commit();
            diskCache.flush();
        } catch (IOException e) {
            try {
                editor.abort();
            } catch (IOException ex) {
                Log.error(TAG, "abort editor error", ex);
                ex.printStackTrace();
            }
            Log.error(TAG, "commit editor error", e);
            e.printStackTrace();
        } catch (Exception e) {
            Log.error(TAG, "other exception", e);
        }
    }
}
