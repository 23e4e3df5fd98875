/*
 * Compresses outgoing request bodies with gzip and labels them with a Content-Encoding header.
 */
package unnamed;

import java.io.IOException;

public class GzipRequestInterceptor implements Interceptor {

    @Override
    public HttpResponse3 intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // Requests with no body, or whose body already declares an encoding, pass through
        // unchanged so nothing is compressed twice.
        if (originalRequest.body() == null || originalRequest.header("Content-Encoding") != null) {
            return chain.proceed(originalRequest);
        }

        Request compressedRequest = originalRequest.newBuilder()
                .addHeader("Content-Encoding", "gzip")
                .setBody(gzipBody(originalRequest.body()))
                .build();
        return chain.proceed(compressedRequest);
    }

    //gzip压缩
    private RequestBody gzipBody(final RequestBody body) {

        return new GzipRequestBody(this, body);
    }
}
