// Stand-in for the maker's router library: the registry of page paths and services, and the entry to open a path.
package com.sankuai.waimai.router;

import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.core.Debugger;
import com.sankuai.waimai.router.core.UriRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Router {
    private static final Map<String, String> pages = new ConcurrentHashMap<>();
    private static final Map<String, String> services = new ConcurrentHashMap<>();
    private static DefaultRootUriHandler rootHandler;

    private Router() {
    }

    public static void init(DefaultRootUriHandler handler) {
        rootHandler = handler;
    }

    public static DefaultRootUriHandler getRootHandler() {
        return rootHandler;
    }

    /** Called by the generated registration classes. */
    public static void registerUri(String path, String className) {
        pages.put(path, className);
    }

    /** Called by the generated registration classes. */
    public static void registerService(Class<?> service, String key, String className) {
        services.put(service.getName() + '#' + key, className);
    }

    /** The page class registered for a path (the query is ignored), or null. */
    public static Class<?> findPage(String path) {
        return load(pages.get(stripQuery(path)));
    }

    /** A new instance of the class registered for (service, key), or null when none is. */
    public static <T> T getService(Class<T> service, String key) {
        Class<?> clazz = load(services.get(service.getName() + '#' + stripQuery(key)));
        if (clazz == null) {
            return null;
        }
        try {
            return service.cast(clazz.getDeclaredConstructor().newInstance());
        } catch (Exception e) {
            Debugger.e("create service " + key + " failed: " + e);
            return null;
        }
    }

    public static void startUri(Object context, String uri) {
        new UriRequest(context, uri).start();
    }

    private static String stripQuery(String path) {
        if (path == null) {
            return "";
        }
        int q = path.indexOf('?');
        return q < 0 ? path : path.substring(0, q);
    }

    private static Class<?> load(String className) {
        if (className == null) {
            return null;
        }
        try {
            return Class.forName(className);
        } catch (Throwable e) {
            Debugger.e("class " + className + " not loaded: " + e);
            return null;
        }
    }
}
