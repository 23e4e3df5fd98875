/*
 * Adds a signToken header holding the config time in seconds and a sign header with an HMAC-SHA1
 * signature, then passes the request on. JSON POST and PUT bodies are signed as the body text
 * followed by the token. Other requests are signed from a value derived from the original URL. A
 * SecurityException from the rest of the chain is rethrown as an IOException.
 */
package unnamed;

import com.sankuai.ng.retrofit2.HttpUrl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 请求头签名拦截器
 */
public class BodySignInterceptor extends BaseSignInterceptor {

    public BodySignInterceptor(final NetworkConfig configProvider) {
        super(configProvider);
    }

    @Override
    public HttpResponse3 intercept(final Chain chain) throws IOException {
        Request originalRequest = chain.request();

        RequestBuilder2 newBuilder = originalRequest.newBuilder();

        // 公参添加
        String mTimeToken = String.valueOf(configProvider.getCurrentTimeMillis() / 1000);
        newBuilder.setHeader("signToken", mTimeToken);

        String sign;
        if (isJsonBody(originalRequest)) {
            Request tempRequest = originalRequest.newBuilder().build();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            tempRequest.body().writeTo(out);
            // ByteArrayOutputStream.toString() decodes with the platform default charset, so the
            // signed text depends on it.
            String newRequestBody = out.toString();
            sign = hmacSha1(newRequestBody + mTimeToken, getSignSecret());
        } else {
            sign = hmacSha1(HttpUrl.a_3(originalRequest.url()).a_5().a_4().d(), getSignSecret());
        }
        newBuilder.setHeader("sign", sign);

        Request newRequest = newBuilder.build();

        try {
            return chain.proceed(newRequest);
        } catch (SecurityException e) {
            throw new IOException(e.getMessage());
        }
    }
}
