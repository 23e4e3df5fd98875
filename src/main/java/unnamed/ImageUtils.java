/*
 * Static helpers for a Swing UI. Image loading goes through one ImageCache2 per path, kept in a
 * shared map, which supplies scaled bitmaps, raw cached images or icons. loadRawImage first takes
 * an image handed over by ImagePreloader and only falls back to the cache when there is none.
 * Other helpers set the system look and feel, queue work on the AWT event thread and forward text
 * drawing.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.UIManager;

public class ImageUtils {
    private static final Object lock = new Object();
    public static Font defaultFont = new Font("宋体", Font.PLAIN, 14);
    /**
     * Maps each path to its cache; it is read and written only while holding lock.
     */
    private static HashMap<String, ImageCache2> imageCacheMap = new HashMap<String, ImageCache2>(64);

    /**
     * Creates the cache for a path on first request and returns the same instance afterwards. The
     * lock keeps two threads from creating two caches for one path. With no map, a new cache that
     * is not stored is returned on each call.
     */
    private static ImageCache2 getImageCache(UiBuilder ui, String path) {
        synchronized (lock) {
            HashMap map = imageCacheMap;
            if (map == null) {
                return ImageCache2.create(ui, path);
            }
            ImageCache2 cache = (ImageCache2) map.get(path);
            if (cache == null) {
                cache = ImageCache2.create(ui, path);
                map.put(path, cache);
            }
            return cache;
        }
    }

    public static Bitmap loadImage(UiBuilder ui, String path, int width, int height) {
        ImageCache2 imageCache = getImageCache(ui, path);
        return imageCache.getScaledImage(ui, path, width, height).getImage();
    }

    public static Bitmap loadImage(UiBuilder ui, String path) {
        // Passes -1 for both sizes, the same values loadRawImage uses.
        return loadImage(ui, path, -1, -1);
    }

    public static CachedImage loadRawImage(UiBuilder ui, String path) {
        // A preloaded image takes precedence over the cache.
        CachedImage cImage = ImagePreloader.takePreloaded(path);
        if (cImage != null) {
            return cImage;
        }
        ImageCache2 imageCache = getImageCache(ui, path);
        return imageCache.getScaledImage(ui, path, -1, -1);
    }

    public static ImageIconWrapper loadImageResource(UiBuilder ui, String path) {
        return loadImageResourceSized(ui, path, -1, -1);
    }

    public static ImageIconWrapper loadImageResourceSized(UiBuilder ui, String path, int width, int height) {
        ImageCache2 imageCache = getImageCache(ui, path);
        return imageCache.getIconCached(ui, path, width, height);
    }


    public static Dimension getScreenSize() {
        return Toolkit.getDefaultToolkit().getScreenSize();
    }

    public static void initLookAndFeel() {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ex) {
            Log.error("UiTool", ex);
        }
    }


    public static void runOnUiThread(Runnable runnable) {
        // Null is ignored. Anything else always runs later on the event thread, even when called
        // from that thread.
        if (runnable != null) {
            EventQueue.invokeLater(runnable);
        }
    }

    public static void drawString(JComponent jc, Graphics g, String str, int x, int y) {
        GraphicsWrapper.drawString(jc, g, str, x, y);
    }
}
