/*
 * Copies the config's common headers onto each request by setHeader and proceeds; a
 * SecurityException from the chain is rethrown as an IOException.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 设置请求公共Header信息
 */
public class HeaderInterceptor implements Interceptor {

    private NetworkConfig configProvider;

    public HeaderInterceptor(final NetworkConfig configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public HttpResponse3 intercept(final Chain chain) throws IOException {
        final Request originalRequest = chain.request();
        final RequestBuilder2 requestBuilder = originalRequest.newBuilder();

        // Read on every call, so changes in the config apply to later requests; a null map adds
        // nothing, and entries with an empty key or a null value are skipped.
        HashMap<String, String> headers = configProvider.getCommonHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (!StringUtils.isEmpty(entry.getKey()) && entry.getValue() != null) {
                    requestBuilder.setHeader(entry.getKey(), entry.getValue());
                }
            }
        }

        try {
            return chain.proceed(requestBuilder.build());
        } catch (SecurityException e) {
            throw new IOException(e.getMessage());
        }
    }
}
