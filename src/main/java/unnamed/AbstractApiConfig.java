/*
 * Default NetworkConfig values that subclasses override: one Rx call adapter, a call factory over
 * the client from ServiceContainerFactory, empty header, parameter and interceptor collections,
 * both debug flags off and a clock of 0. The subclasses here read isDebug2 and isDebug to decide
 * what they build.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 网络请求配置信息
 */
public abstract class AbstractApiConfig implements NetworkConfig {

    @Override
    public List<CallAdapterFactory> getAdapters() {
        return Arrays.asList(RxCallAdapterFactory.create());
    }

    @Override
    public HttpCallFactory getJsonConverter() {
        return OkHttpCallFactory.create(ServiceContainerFactory.createHttpClient());
    }

    @Override
    public HashMap<String, String> getCommonHeaders() {
        // A new map on each call, so a caller can fill it without changing what later calls
        // return.
        return new HashMap<>();
    }

    @Override
    public HashMap<String, String> getCommonParams() {
        return new HashMap<>();
    }

    @Override
    public List<Interceptor> getInterceptors() {
        return Collections.emptyList();
    }

    @Override
    public List<Interceptor> getNetworkInterceptors() {
        return Collections.emptyList();
    }

    public boolean isDebug2() {
        return false;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public long getCurrentTimeMillis() {
        return 0;
    }

}
