/*
 * Adds a token URL parameter holding the config time in seconds and a sign parameter with an
 * HMAC-SHA1 signature, then proceeds. JSON POST and PUT bodies are signed as the body text plus
 * the token. Other requests are signed from the URL builder after the token is added and before
 * the sign is added. A SecurityException from the chain is rethrown as an IOException.
 */
package unnamed;

import com.sankuai.ng.retrofit2.HttpUrl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 设置签名拦截器
 */
public class SignUrlInterceptor extends BaseSignInterceptor {

    public SignUrlInterceptor(final NetworkConfig configProvider) {
        super(configProvider);
    }

    @Override
    public HttpResponse3 intercept(final Chain chain) throws IOException {
        Request originalRequest = chain.request();

        // 获取url拼装的参数
        HttpUrl.Builder finalUrlBuilder = HttpUrl.a_3(chain.request().url()).a_5();

        // 添加公参，URL参数形式列表
        String mTimeToken = String.valueOf(configProvider.getCurrentTimeMillis() / 1000);
        // The token is the config's current time in whole seconds.
        finalUrlBuilder.a("token", mTimeToken);

        // 参数签名： sign
        String sign;
        // The non-JSON branch reads the builder after token but before sign is added, so the
        // signed value covers the token and not the signature itself.
        if (isJsonBody(originalRequest)) {
            // 复制一份请求用于读取body
            Request tempRequest = originalRequest.newBuilder().build();

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            tempRequest.body().writeTo(out);
            // ByteArrayOutputStream.toString() uses the platform default charset to turn the body
            // into the signed text.
            String newRequest = out.toString();

            sign = hmacSha1(newRequest + mTimeToken, getSignSecret());
        } else {
            // 获取URL拼接的参数
            sign = hmacSha1(finalUrlBuilder.a_4().d(), getSignSecret());
        }

        // 添加入URL参数
        finalUrlBuilder.a("sign", sign);

        // 构建请求
        Request newRequest = chain.request().newBuilder().setUrl(finalUrlBuilder.a_4()
                .toString()).build();
        try {
            return chain.proceed(newRequest);
        } catch (SecurityException e) {
            throw new IOException(e.getMessage());
        }
    }
}
