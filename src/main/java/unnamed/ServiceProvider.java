package unnamed;

/**
 * 服务提供者
 */
public interface ServiceProvider {

    <T> T getService(Class<T> service);

}
