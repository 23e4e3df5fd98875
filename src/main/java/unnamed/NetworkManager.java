/*
 * Registry that maps a unique key to a ServiceProvider and caches created service instances per
 * key and service class. getService takes the key from the class's UniqueKey annotation or as an
 * argument. It returns the cached instance if one exists, otherwise asks the provider and caches a
 * non-null result.
 */
package unnamed;

import com.sankuai.ng.common.network.UniqueKey;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Network 统一管理器
 */
public final class NetworkManager {

    private static Map<String, ServiceProvider> factories = new ConcurrentHashMap<String, ServiceProvider>();
    private static Map<String, Map<Class<?>, Object>> services = new ConcurrentHashMap<String, Map<Class<?>, Object>>();

    /**
     * 注册 NetworkFactory
     */
    public static void registerFactory(String uniqueKey, ServiceProvider factory) {
        if (StringUtils.isBlank(uniqueKey)) {
            throw new IllegalArgumentException("uniqueKey is null or blank");
        }

        if (factory == null) {
            throw new IllegalArgumentException("factory == null");
        }

        // The first registration for a key wins; a later one is only logged.
        if (factories.containsKey(uniqueKey)) {
            Log.info("NetworkManager", "uniqueuekey:" + uniqueKey + " registered");
            return;
        }

        factories.put(uniqueKey, factory);
    }

    /**
     * 根据 Service class 获取 Service
     */
    public static <T> T getService(Class<T> service) {
        String uniqueKey = null;
        // Without the annotation the key stays null, and the call below throws
        // IllegalArgumentException.
        if (service.isAnnotationPresent(UniqueKey.class)) {
            UniqueKey annotation = service.getAnnotation(UniqueKey.class);
            uniqueKey = annotation.value();
        }

        return getService(uniqueKey, service);
    }

    /**
     * 根据 指定的工厂生成 Service 并生成到 Service 容器
     */
    public static <T> T getService(String uniqueKey, Class<T> service) {
        if (StringUtils.isBlank(uniqueKey)) {
            throw new IllegalArgumentException("uniqueKey is null or blank");
        }

        if (service == null) {
            throw new IllegalArgumentException("service == null");
        }

        // 需要加锁
        synchronized (services) {

            // Lookup, creation and storing all happen under the services lock, so concurrent
            // callers cannot create the same key and class pair twice. The provider also runs
            // while the lock is held.
            Map<Class<?>, Object> map = services.get(uniqueKey);
            T result = null;
            // A new inner map is stored only at the end, after the provider has returned.
            if (map == null) {
                map = new HashMap<Class<?>, Object>();
            } else {
                result = (T) map.get(service);
                if (result != null) {
                    return result;
                }
            }
            ServiceProvider factory = factories.get(uniqueKey);
            if (factory == null) {
                // Thrown when no provider is registered for the key; nothing is stored.
                throw new IllegalStateException("networkFactory is null for service : " + service.getName());
            }

            result = factory.getService(service);

            // A null service is returned without being cached, so the provider is asked again next
            // time. The inner map is stored either way.
            if (result != null) {
                map.put(service, result);
            }
            services.put(uniqueKey, map);
            
            return result;
        }
    }
}
