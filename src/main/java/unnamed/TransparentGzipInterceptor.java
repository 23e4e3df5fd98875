/*
 * Asks the server for gzip when the caller expressed no encoding or range preference, then unzips
 * a gzip response before returning it, so callers see the plain body.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

final class TransparentGzipInterceptor implements Interceptor {
    @Override
    public HttpResponse3 intercept(Chain chain) throws IOException {
        Request userRequest = chain.request();

        // If the caller set neither Accept-Encoding nor Range, request gzip and unzip the
        // response transparently.
        boolean transparentGzip = false;
        // Range is excluded because its byte offsets would apply to the compressed stream, not the
        // plain content.
        if (userRequest.header("Accept-Encoding") == null && userRequest.header("Range") == null) {
            transparentGzip = true;

            RequestBuilder2 requestBuilder = userRequest.newBuilder();
            requestBuilder.addHeader("Accept-Encoding", "gzip");
            userRequest = requestBuilder.build();
        }

        HttpResponse3 response = chain.proceed(userRequest);

        // Only a response this interceptor asked gzip for is unzipped; if the caller set
        // Accept-Encoding itself, the compressed body is returned as is. A HEAD or 204 response is
        // passed through, since it has no body to unzip.
        if (transparentGzip
                && "gzip".equalsIgnoreCase(HeaderUtils.getHeader("Content-Encoding", response.getHeaders()))
                && HeaderUtils.hasBody(userRequest.method(), response)) {
            return stripGzipResponse(response);
        }
        return response;
    }

    private HttpResponse3 stripGzipResponse(HttpResponse3 originalResponse) {
        // The body is unzipped, so Content-Encoding and Content-Length no longer apply.
        String url = originalResponse.getUrl();
        String message = originalResponse.getMessage();
        int code = originalResponse.getCode();
        List<Header> headerList = originalResponse.getHeaders();
        HeaderList headers = HeaderList.of(headerList);

        HeaderList revisedHeaders = headers.newBuilder()
                .removeHeader("Content-Encoding")
                .removeHeader("Content-Length")
                .build();

        BufferedResponseBody dynamicBody = originalResponse.getBody();
        BufferedResponseBody gunzipBody = new GunzipBody(this, dynamicBody);
        // Url, code and message are kept from the original; only the headers and body differ.
        return new BasicRawResponse(this, url, code, message, revisedHeaders, gunzipBody);
    }
}
