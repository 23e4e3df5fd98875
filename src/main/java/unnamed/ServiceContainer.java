/*
 * ServiceProvider that builds one ServiceClient from its config on the first request and reuses it
 * for every later service.
 */
package unnamed;

/**
 * 单元素容器
 */
public class ServiceContainer implements ServiceProvider {

    private NetworkConfig provider;

    private volatile ServiceClient container;

    public ServiceContainer(NetworkConfig provider) {
        if (provider == null) {
            throw new IllegalArgumentException("provider == null");
        }
        this.provider = provider;
    }

    @Override
    public <T> T getService(Class<T> service) {
        // Double-checked locking on a volatile field builds the client at most once per container,
        // and later calls skip the lock.
        if (container == null) {
            synchronized (this) {
                if (container == null) {
                    container = ServiceContainerFactory.create(provider);
                }
            }
        }
        // create runs on every request; NetworkManager caches the result per service class.
        return container.create(service);
    }
}
