/*
 * Rebuilds each request URL with a slash and the prefix given at construction placed in front of
 * the original value, e.g. prefix v1 before /order/list gives /v1/order/list, then proceeds.
 */
package unnamed;

import com.sankuai.ng.retrofit2.HttpUrl;

import java.io.IOException;

/**
 * 统一添加path前缀： /flags/
 */
public class PathPrefixInterceptor implements Interceptor {
    private String prefix;

    public PathPrefixInterceptor(final String flags) {
        this.prefix = flags;
        // A null or empty prefix makes construction fail, so intercept never builds a leading
        // double slash.
        if (StringUtils.isEmpty(flags)) {
            throw new IllegalArgumentException("flags is null or \"\"");
        }
    }

    @Override
    public HttpResponse3 intercept(final Chain chain) throws IOException {
        Request request = chain.request();
        // 获取url
        HttpUrl originUrl = HttpUrl.a_3(request.url());
        String path = "/" + prefix + originUrl.c();
        HttpUrl newHttpUrl = originUrl.a_5().c(path).a_4();
        request = request.newBuilder().setUrl(newHttpUrl.toString()).build();
        return chain.proceed(request);
    }
}
