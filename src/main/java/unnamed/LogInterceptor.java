/*
 * Writes a trace of each call to HttpLogger. Before proceeding it logs the method, URL and
 * headers. Afterwards it logs the start, end and elapsed time, then the status code, headers, body
 * length and thread name. On any exception the stack trace is appended, the logger is flushed and
 * the exception is rethrown; this class flushes only on failure.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

/**
 * 日志拦截器
 */
public class LogInterceptor implements Interceptor {

    /**
     * 拦截请求
     *
     * @param chain 拦截链
     * @return 返回值
     * @throws IOException 如果连接发生异常，IOException
     */
    @Override
    public HttpResponse3 intercept(final Chain chain) throws IOException {
        Request request = chain.request();
        // A null request is passed on without being logged.
        if (request == null) {
            return chain.proceed(request);
        }
        try {
            logRequest(request);
            long requestStartTime = -1;
            // Taken after logRequest, so the cost measures mainly the proceed call rather than the
            // header logging.
            requestStartTime = System.currentTimeMillis();

            HttpLogger.appendAll("requestStartTime : ", ChinaTimeUtil.formatMillis(requestStartTime));

            HttpResponse3 response = chain.proceed(request);
            if (requestStartTime > -1) {
                long requestEndTime = System.currentTimeMillis();
                HttpLogger.appendAll("requestEndTime : ", ChinaTimeUtil.formatMillis(requestEndTime));
                HttpLogger.appendAll("requestCostTime : ", requestEndTime - requestStartTime, "ms");
            }

            logResponse(response);
            return response;
        } catch (Exception exception) {
            // 程序错误需要打印
            HttpLogger.appendAll("request error\n", StringUtils.getStackTrace(exception));
            HttpLogger.flush();
            // Rethrowing the caught Exception compiles without a wider throws clause because
            // Java's precise rethrow sees only IOException or unchecked exceptions from the try
            // block.
            throw exception;
        }
    }

    private void logRequest(Request request) {
        if (request == null) {
            HttpLogger.append("request is null");
            return;
        }
        HttpLogger.appendAll("requestMethod : ", request.method());

        HttpLogger.appendAll("requestUrl : ", request.url());

        List<Header> headers = request.headers();
        // Headers become one JSON-like line, e.g. {"Connection":"close","sign":"abc"}, with names
        // and values inserted as they are.
        StringBuilder stringBuffer = new StringBuilder(1024);
        stringBuffer.append("requestHeaders : ").append("{");
        for (int i = 0; i < headers.size(); i++) {
            Header h = headers.get(i);
            if (i > 0) {
                stringBuffer.append(",");
            }
            // 以JSON形式记录
            stringBuffer.append("\"").append(h.getName()).append("\":\"").append(h.getValue()).append("\"");
        }
        stringBuffer.append("}");
        HttpLogger.append(stringBuffer.toString());
    }

    private void logResponse(HttpResponse3 response) {
        if (response == null) {
            HttpLogger.append("response is null");
            return;
        }
        HttpLogger.appendAll("responseCode : ", response.getCode());

        List<Header> responseHeads = response.getHeaders();
        StringBuilder responseHeadsString = new StringBuilder();
        responseHeadsString.append("responseHeaders : ").append("{");
        // A null header list is logged as an empty {} rather than failing.
        for (int i = 0; responseHeads != null && i < responseHeads.size(); i++) {
            Header h = responseHeads.get(i);
            if (i > 0) {
                responseHeadsString.append(",");
            }
            responseHeadsString.append("\"").append(h.getName()).append("\":\"").append(h.getValue()).append("\"");
        }
        responseHeadsString.append("}");
        HttpLogger.append(responseHeadsString.toString());
        HttpLogger.appendAll("responseContentLength : ", response.getBody().contentLength());
        HttpLogger.appendAll("currentThread : ", Thread.currentThread().getName());
    }
}
