/*
 * Adds the config's common parameters to each request's URL and proceeds with the rebuilt URL; a
 * SecurityException from the chain is rethrown as an IOException.
 */
package unnamed;

import com.sankuai.ng.retrofit2.HttpUrl;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 设置URL参数拦截器
 */
public class ParamInterceptor implements Interceptor {

    private NetworkConfig configProvider;

    public ParamInterceptor(final NetworkConfig configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public HttpResponse3 intercept(final Chain chain) throws IOException {
        // 创建URL，用来设置URL的公共参数
        HttpUrl originalHttpUrl = HttpUrl.a_3(chain.request().url());
        HttpUrl.Builder urlBuilder = originalHttpUrl.a_5();

        // 添加公参，URL参数形式
        HashMap<String, String> params = configProvider.getCommonParams();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (!StringUtils.isEmpty(entry.getKey()) && entry.getValue() != null) {
                    urlBuilder.a(entry.getKey(), entry.getValue());
                }
            }
        }

        // 构建请求
        Request newRequest = chain.request().newBuilder().setUrl(urlBuilder.a_4().toString()).build();
        try {
            return chain.proceed(newRequest);
        } catch (SecurityException e) {
            throw new IOException(e.getMessage());
        }
    }
}
