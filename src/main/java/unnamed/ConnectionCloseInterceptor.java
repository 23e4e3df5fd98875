/*
 * Adds a Connection: close header to each request and passes the rebuilt request down the chain,
 * asking the server not to keep the connection open.
 */
package unnamed;

import java.io.IOException;

/**
 * 为请求添加 Connection: close 请求头
 */
public final class ConnectionCloseInterceptor implements Interceptor {

    @Override
    public HttpResponse3 intercept(final Chain chain) throws IOException {
        final Request originalRequest = chain.request();
        RequestBuilder2 requestBuilder = originalRequest.newBuilder();
        requestBuilder.addHeader("Connection", "close");
        final Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
