/*
 * Settings read by ServiceContainerFactory to build a service client: call factory, adapters, base
 * URL, interceptor lists, debug flag, and the common headers and params passed to its
 * interceptors.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * 网络请求需要的配置参数
 */
public interface NetworkConfig {
    List<CallAdapterFactory> getAdapters();

    HttpCallFactory getJsonConverter();

    HashMap<String, String> getCommonHeaders();

    HashMap<String, String> getCommonParams();

    List<Interceptor> getInterceptors();

    List<Interceptor> getNetworkInterceptors();

    String getBaseUrl();

    boolean isDebug();

    long getCurrentTimeMillis();
}
