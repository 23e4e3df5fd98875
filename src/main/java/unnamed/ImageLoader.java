/*
 * Process-wide image loader that owns the image cache, a cached thread pool, an HTTP client and a
 * map of pending requests keyed by URL. init must run before the first getInstance, because the
 * constructor builds the cache from the static config. load returns the existing request for a URL
 * or creates one, and tasks remove their request once they finish.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

/**
 * 图像加载器
 */
public class ImageLoader {
    /**
     * volatile so that double-checked creation publishes a fully built instance to other threads.
     */
    private static volatile ImageLoader instance = null;
    private static ImageCacheConfig config;

    private ExecutorService executor;
    private UiContext context;
    private ImageCache cache;
    private OkHttpClient httpClient;

    private Map<String, ImageRequest> requests;

    /**
     * 初始化
     */
    public static void init(int appVersion, String cachePath) {
        config = new ImageCacheConfig();
        config.setAppVersion(appVersion);
        config.setPath(cachePath);
    }

    private ImageLoader(UiContext context) {
        this.context = context;

        this.executor = Executors.newCachedThreadPool();
        this.cache = new ImageCache(config);

        this.httpClient = new OkHttpClient.Builder().build();

        this.requests = new HashMap<>(16);
    }

    /**
     * The context matters only on the first call; later calls return the existing instance and
     * ignore it.
     */
    public static ImageLoader getInstance(UiContext context) {
        //Double Check
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader(context);
                }
            }
        }
        return instance;
    }

    /**
     * Repeated loads of the same URL before its task finishes share one request object.
     */
    public ImageRequest load(String url) {
        ImageRequest request = requests.get(url);

        if (request == null) {
            request = new ImageRequest(url, context);
            requests.put(url, request);
        }

        return request;
    }

    void removeRequest(ImageRequest req) {
        if (req != null) {
            requests.remove(req.getUrl());
        }
    }

    ImageCache getCache() {
        return cache;
    }

    ExecutorService getExecutor() {
        return executor;
    }

    OkHttpClient getHttpClient() {
        return httpClient;
    }
}
