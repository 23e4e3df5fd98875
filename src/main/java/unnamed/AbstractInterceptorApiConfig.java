/*
 * Configuration that always installs three network interceptors in the order host, URL signing,
 * statistics, each given this config. The converter and interceptor methods are final and isDebug2
 * is pinned to false, so subclasses cannot switch clients the way AbstractClientApiConfig does.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 网络请求配置信息
 */
public abstract class AbstractInterceptorApiConfig extends AbstractApiConfig {

    @Override
    public List<CallAdapterFactory> getAdapters() {
        return Arrays.asList(RxCallAdapterFactory.create());
    }

    @Override
    public final HttpCallFactory getJsonConverter() {
        return OkHttpCallFactory.create(ServiceContainerFactory.createHttpClient());
    }

    @Override
    public final List<Interceptor> getNetworkInterceptors() {
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new HostInterceptor(this));
        interceptors.add(new SignUrlInterceptor(this));
        interceptors.add(new NetworkStatInterceptor(this));
        return interceptors;
    }

    @Override
    public boolean isDebug2() {
        return false;
    }

}
