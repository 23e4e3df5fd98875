/*
 * Builds the service client from a NetworkConfig: call factory, converter, executor, base URL,
 * call adapters, then interceptors in a fixed order, and sets HTTP log debug mode. Also builds an
 * OkHttpClient with fixed timeouts and a cookie store.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;

/**
 * 容器工厂类
 */
public final class ServiceContainerFactory {

    /**
     * 创建网络服务容器
     * 
     * @param provider 配置提供对象
     */
    public static ServiceClient create(NetworkConfig provider) {
        if (provider == null) {
            throw new IllegalArgumentException("provider == null");
        }
        ServiceClientBuilder builder = new ServiceClientBuilder();

        builder.callFactory(provider.getJsonConverter())
                .addConverterFactory(ThriftJsonConverterFactory.create())
                .httpExecutor(ExecutorFactory.createThreadPool())
                .baseUrl(provider.getBaseUrl());

        // 提取接口配置
        for (CallAdapterFactory factory : provider.getAdapters()) {

            builder.addCallAdapterFactory(factory);
        }

        // Interceptors are added in this order: retry, common headers, common params, the config's
        // own interceptors, its network interceptors, and logging last.
        builder.addInterceptor(new RetryInterceptor())
                .addInterceptor(new HeaderInterceptor(provider))
                .addInterceptor(new ParamInterceptor(provider));

        if (!CollectionUtils.isEmpty(provider.getInterceptors())) {
            builder.addInterceptors(provider.getInterceptors());
        }

        if (!CollectionUtils.isEmpty(provider.getNetworkInterceptors())) {
            // Network interceptors go through the same addInterceptors call as the regular ones.
            builder.addInterceptors(provider.getNetworkInterceptors());
        }

        builder.addInterceptor(new LogInterceptor());

        // Called on the class, so the most recently built client's config sets debug mode.
        HttpLogger.setDebug(provider.isDebug());

        return builder.build();
    }

    public static OkHttpClient createHttpClient() {
        // Connect timeout is 15 s, read and write timeouts 60 s each, and OkHttp retries failed
        // connections.
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .cookieJar(new CookieStore())
                .retryOnConnectionFailure(true)
                .build();
    }
}
