/*
 * Points each request at the protocol, host and, when it is in range, the port parsed from the
 * config's base URL, then proceeds with the rebuilt URL.
 */
package unnamed;

import com.sankuai.ng.retrofit2.HttpUrl;

import java.io.IOException;
import java.net.URL;

/**
 * 按配置替换请求的协议、主机和端口
 */
public class HostInterceptor implements Interceptor {

    private NetworkConfig configProvider;

    public HostInterceptor(final NetworkConfig configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public HttpResponse3 intercept(final Chain chain) throws IOException {
        Request request = chain.request();
        // 获取url
        final HttpUrl originalHttpUrl = HttpUrl.a_3(request.url());
        // 通过目标配置设置url
        URL url = new URL(configProvider.getBaseUrl());
        HttpUrl.Builder urlBuilder = originalHttpUrl.a_5().a(url.getProtocol()).b(url.getHost());
        // getPort() returns -1 for a base URL without an explicit port, so no port is passed; e.g.
        // a base URL ending in :8080 passes 8080.
        if (url.getPort() > 0 && url.getPort() < 65535) {
            urlBuilder.a(url.getPort());
        }
        request = request.newBuilder().setUrl(urlBuilder.a_4().toString()).build();
        return chain.proceed(request);
    }
}
