/*
 * Collects statistics for each call in a CatHttpInfo and reports them through TraceHub's reporter
 * in finally, whether the call succeeds or throws. intercept creates the record and stores it in a
 * ThreadLocal so recordRequest, recordResponse and recordError can fill it without passing it
 * around. The request step stores the start time, normalized URL and body size. The response step
 * adds the elapsed time, HTTP code, business code and size, or an error code is set instead.
 */
package unnamed;

import com.sankuai.ng.retrofit2.HttpUrl;

import java.io.IOException;

/**
 * 网络质量统计拦截器
 */
public class NetworkStatInterceptor implements Interceptor {

    private NetworkConfig configProvider;
    /**
     * Per-call stats are kept per thread here; intercept sets them at the start of each call.
     */
    private final ThreadLocal<CatHttpInfo> currentStats = new ThreadLocal<CatHttpInfo>();

    public NetworkStatInterceptor(final NetworkConfig configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public HttpResponse3 intercept(final Chain chain) throws IOException {
        // The ThreadLocal is cleared in finally before reporting, so a pooled thread keeps no
        // stale record, while the local variable still reaches the reporter.
        CatHttpInfo stats = new CatHttpInfo();
        currentStats.set(stats);
        stats.setNetworkType(1);
        Request request = chain.request();
        HttpResponse3 response = null;
        try {
            // 请求
            recordRequest(request);

            // 执行请求
            response = chain.proceed(chain.request());

            // 处理响应
            recordResponse(response);

            return response;
        } catch (Exception e) {
            // 记录错误信息
            recordError(e);
            throw e;
        } finally {
            currentStats.remove();
            TraceHub.getInstance().getReporter().report(stats);
        }
    }

    private void recordError(Exception e) {
        CatHttpInfo stats = currentStats.get();
        // 101020 marks a call that threw; response fields are left unset.
        stats.setStatusCode(101020);
    }

    private void recordResponse(HttpResponse3 response) {
        CatHttpInfo stats = currentStats.get();
        // 响应时间
        stats.setResponseTime((int) (System.currentTimeMillis() - stats.getTime()));

        if (response == null) {
            // 101011 marks a null response.
            stats.setStatusCode(101011);
            return;
        }

        // http状态码
        stats.setHttpCode(response.getCode());

        // 业务状态码 & 响应报文总大小
        int responseCode = 0;
        int responseSize = 0;
        if (response.getHeaders() != null) {
            for (Header h : response.getHeaders()) {
                if ("Response-Code".equals(h.getName())) {
                    // An unparsable Response-Code becomes 101012, which the step below reports
                    // without offset.
                    responseCode = NumberUtils.parseIntOrDefault(h.getValue(), 101012);
                    continue;
                }
                if ("Content-Length".equals(h.getName())) {
                    responseSize = NumberUtils.parseIntOrDefault(h.getValue(), 0);
                }
            }
        }

        // 无法解析的业务码原样上报，其余加上偏移量
        stats.setStatusCode(responseCode == 101012 ? responseCode :
                responseCode + 100000);

        stats.setResponseSize(responseSize);
    }
    

    private void recordRequest(Request request) {
        CatHttpInfo stats = currentStats.get();
        if (request == null) {
            return;
        }

        // 时间
        stats.setTime(System.currentTimeMillis());

        // 接口
        String apiUrl = normalizeUrl(request.url());
        stats.setUrl(apiUrl);

        stats.setTunnel(0);

        // 请求报文总大小
        if (request.body() != null) {
            // contentLength is a long narrowed to int for the stats record.
            stats.setRequestSize((int) request.body().contentLength());
        }
    }

    /**
     * Passes a fixed label chosen by the config's debug flag to the URL builder, so debug and
     * non-debug setups report under different names.
     */
    private String normalizeUrl(String srcUrl) {
        HttpUrl httpUrl = HttpUrl.a_3(srcUrl);
        return httpUrl.a_5().b(
                configProvider.isDebug() ? "pos.ng.ls.debug" : "pos.ng.ls")
                .a_4().toString();
    }

}
