/*
 * Tests image loading against a local HTTP server. A first load fetches over the network, a repeat
 * load causes no second fetch, and a fresh ImageCache on the same folder finds the image on disk.
 * Error statuses and non-image bodies give null. A second test drives DiskLruCache directly to
 * show that the least recently used entry is evicted once the size limit is passed.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImageCacheTest {

    @TempDir
    Path dir;

    @Test
    void loaderTakesMemoryThenDiskThenNetwork() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 7 by 5 PNG; a width of 7 after each load shows that this image came back.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_ARGB), "png", png);
        // Counts requests to /qr.png, which is the only sign that a load went to the network.
        AtomicInteger fetches = new AtomicInteger();
        // Port 0 on the loopback address lets the system choose a free port, which is read back
        // when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/qr.png", exchange -> {
            fetches.incrementAndGet();
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.createContext("/error.png", exchange -> {
            // A 404 with a length of -1 sends no body at all.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.createContext("/page.png", exchange -> {
            // Status 200 with a four-byte text body: the request succeeds, but the body cannot be
            // read as an image.
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write("text".getBytes());
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/qr.png";
        String cachePath = dir.resolve("cache").toString();
        // The second ImageCache below is configured with the same 1 and the same path, so both
        // read one disk cache.
        ImageLoader.init(1, cachePath);
        AtomicReference<UiContext> context = new AtomicReference<>();
        // The context is built on the Swing event thread by invokeAndWait and carried back out
        // through an AtomicReference.
        SwingUtilities.invokeAndWait(() -> {
            SwingUiBuilder ui = new SwingUiBuilder(Thread.currentThread(), null, null, null);
            context.set(new UiContext(ui, ui.createPanel(), null));
        });
        // An executor posting to invokeLater is installed only if none is set; any executor
        // already in place is left as it is.
        if (ThreadConfig.getExecutor() == null) {
            ThreadConfig.setExecutor(SwingUtilities::invokeLater);
        }
        ImageRequest request = new ImageRequest(url, context.get());
        try {
            // The first load hits the server once. The second load returns the same width while
            // the count stays at 1, so it was served from a cache.
            assertEquals(7, load(request).getWidth());
            assertEquals(1, fetches.get());
            assertEquals(7, load(request).getWidth());
            assertEquals(1, fetches.get());

            // a new cache on the same folder, as after a restart, finds the image on disk
            ImageCacheConfig config = new ImageCacheConfig();
            config.setAppVersion(1);
            config.setPath(cachePath);
            // The new cache is read directly by the request's cache key, with no loader involved.
            assertEquals(7, new ImageCache(config).get(request.cacheKey()).getWidth());
            assertEquals(1, fetches.get());

            // an error status or a body that is no image gives no image
            assertNull(load(new ImageRequest(url.replace("qr", "error"), context.get())));
            assertNull(load(new ImageRequest(url.replace("qr", "page"), context.get())));
        } finally {
            server.stop(0);
        }
        // With the server stopped, a URL never fetched before also gives null; the added query
        // makes it differ from the cached URL.
        assertNull(load(new ImageRequest(url + "?gone", context.get())));
    }

    private static CachedImage load(ImageRequest request) throws Exception {
        // The callback may fire on another thread, so its result is handed over through a one-slot
        // queue. A null result is stored as "none", because ArrayBlockingQueue rejects null.
        BlockingQueue<Object> result = new ArrayBlockingQueue<>(1);
        new ImageLoadTask(request) {
            @Override
            void onImageLoaded(CachedImage cachedImage) {
                result.add(cachedImage == null ? "none" : cachedImage);
            }
        }.run();
        // Waits up to 10 seconds. A timeout leaves null and fails assertNotNull, while "none" maps
        // back to a null return.
        Object image = result.poll(10, TimeUnit.SECONDS);
        assertNotNull(image);
        return image instanceof CachedImage ? (CachedImage) image : null;
    }

    @Test
    void diskCacheEvictsLeastRecentlyUsedPastItsSize() throws Exception {
        File cacheDir = dir.resolve("lru").toFile();
        // The last argument, 100, is the size limit in bytes, so three 40-byte entries (120 bytes)
        // go past it.
        DiskLruCache cache = DiskLruCache.open(cacheDir, 1, 1, 100);
        write(cache, "a");
        write(cache, "b");
        // Reading a makes it more recently used than b. So b is the entry evicted when c pushes
        // the total to 120.
        cache.get("a").close();
        write(cache, "c");
        cache.flush();

        DiskLruCache reopened = DiskLruCache.open(cacheDir, 1, 1, 100);
        assertNotNull(reopened.get("a"));
        assertNull(reopened.get("b"));
        assertNotNull(reopened.get("c"));
        // The file of the evicted entry, named by its key plus value index 0, is removed from the
        // folder as well.
        assertFalse(new File(cacheDir, "b0").exists());
    }

    private static void write(DiskLruCache cache, String key) throws Exception {
        // Writes 40 zero bytes as value 0 of the key, then commits so the entry becomes readable.
        Editor editor = cache.edit(key);
        try (OutputStream out = editor.newOutputStream(0)) {
            out.write(new byte[40]);
        }
        editor.commit();
    }
}
