/*
 * Retries a call once after syncing server time when the response reports 405 in a header. The
 * header depends on the type given at construction: 0 reads Response-Code, 1 reads code, and any
 * other value disables the retry. The second response is returned as it is, even if it carries 405
 * again.
 */
package unnamed;

import java.io.IOException;

/**
 * 服务端响应码拦截器
 */
public class ResponseCodeInterceptor implements Interceptor {

    private int type;

    public ResponseCodeInterceptor(final int type) {
        this.type = type;
    }

    @Override
    public HttpResponse3 intercept(final Chain chain) throws IOException {
        chain.request();
        try {
            // Both proceed calls use chain.request(), so the retry sends the same request after
            // TimeManager syncs the time, and only one retry is ever made.
            HttpResponse3 response = chain.proceed(chain.request());
            // 判断结果
            if (needsRetry(response)) {
                // 同步服务器时间
                TimeManager.getInstance().syncTime();
                // 重新发起请求
                response = chain.proceed(chain.request());
            }
            return response;
        } catch (Exception e) {
            throw e;
        }
    }

    private boolean needsRetry(final HttpResponse3 response) {
        switch (type) {
            // 匹配 Response-Code 响应头
            case 0:
                return checkResponseCodeHeader(response);
            // 匹配 code 响应头
            case 1:
                return checkCodeHeader(response);
            default:
                return false;
        }
    }

    /**
     * Stops at the first header named exactly code; a missing or unparsable value gives 0, which
     * does not trigger a retry.
     */
    private boolean checkCodeHeader(final HttpResponse3 response) {
        int responseCode = 0;
        if (response.getHeaders() != null) {
            for (Header h : response.getHeaders()) {
                if ("code".equals(h.getName())) {
                    responseCode = NumberUtils.parseIntOrDefault(h.getValue(), 0);
                    break;
                }
            }
        }
        return responseCode == 405;
    }

    /**
     * Same rule for the Response-Code header, e.g. Response-Code: 405 triggers the retry while 200
     * or no header does not.
     */
    private boolean checkResponseCodeHeader(final HttpResponse3 response) {
        int responseCode = 0;
        if (response.getHeaders() != null) {
            for (Header h : response.getHeaders()) {
                if ("Response-Code".equals(h.getName())) {
                    responseCode = NumberUtils.parseIntOrDefault(h.getValue(), 0);
                    break;
                }
            }
        }
        return responseCode == 405;
    }

}
