/*
 * Re-sends a request that failed with an EOF, a timeout or an EOF among its causes, up to three
 * more times, adding a Connection: close header before each retry. Other IOExceptions, and the
 * fourth qualifying failure, are rethrown.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * 遇到EOF或超时异常时重试，最多3次
 */
public class RetryInterceptor implements Interceptor {

    @Override
    public HttpResponse3 intercept(final Chain chain) throws IOException {
        Request request = chain.request();
        int retryCount = 0;
        while (true) {
            try {
                HttpResponse3 response = chain.proceed(request);
                return response;
            } catch (IOException ioEx) {
                // shouldRetry is checked first, so the counter only advances on retryable errors;
                // counts 0, 1 and 2 pass, giving four attempts in all.
                if (shouldRetry(ioEx) && retryCount++ < 3) {
                    Log.error("HTTP|SocketEOFInterceptor", ioEx);
                    RequestBuilder2 requestBuilder = request.newBuilder();
                    requestBuilder.addHeader("Connection", "close");
                    request = requestBuilder.build();
                } else {
                    throw ioEx;
                }
            }
        }
    }

    /**
     * Retries on EOF or timeout, or on an EOF anywhere in the cause chain. Other IOExceptions are
     * rethrown at once.
     */
    private boolean shouldRetry(final IOException exception) {
        boolean shouldRetry = false;
        if (exception instanceof EOFException) {
            shouldRetry = true;
        }

        if (exception instanceof SocketTimeoutException) {
            shouldRetry = true;
        }

        // Only EOF is searched for among the causes, so a timeout wrapped inside another exception
        // does not qualify on its own.
        Throwable parent = exception.getCause();
        while (parent != null) {
            if (parent instanceof EOFException) {
                shouldRetry = true;
            }
            parent = parent.getCause();
        }

        return shouldRetry;
    }

}
