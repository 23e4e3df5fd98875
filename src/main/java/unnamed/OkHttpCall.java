/*
 * Turns the app's Request into an OkHttp request and runs it synchronously. The status, message,
 * final URL and headers are copied into a SimpleHttpResponse whose body streams from OkHttp's. The
 * raw call sits in a volatile field, so cancel from another thread can stop a running execute.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

/**
 * Runs a Request through OkHttp and hands back its status, headers and streamed body.
 */
final class OkHttpCall implements HttpCall2 {
    private final OkHttpClient client;
    private final Request request;
    /**
     * Null until execute creates the call; a cancel before then does nothing.
     */
    private volatile okhttp3.Call rawCall;

    OkHttpCall(OkHttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public HttpResponse3 execute() throws IOException {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.url());
        for (Header header : request.headers()) {
            builder.addHeader(header.getName(), header.getValue());
        }
        // OkHttp rejects a body on GET, so only a request that has one sends one.
        okhttp3.RequestBody body = null;
        if (request.body() != null) {
            String contentType = request.body().contentType();
            body = new ConvertedRequestBody(contentType == null ? null : MediaType.parse(contentType), request);
        }
        builder.method(request.method(), body);
        rawCall = client.newCall(builder.build());
        okhttp3.Response response = rawCall.execute();

        List<Header> headers = new ArrayList<>();
        // Walking by index keeps repeated header names as separate entries.
        for (int i = 0; i < response.headers().size(); i++) {
            headers.add(new Header(response.headers().name(i), response.headers().value(i)));
        }
        // The URL comes from the response's own request, which after redirects can differ from the
        // one sent.
        return new SimpleHttpResponse(response.request().url().toString(), response.code(), response.message(), headers,
                new StreamResponseBody(response.body(), response.body().byteStream()));
    }

    @Override
    public void cancel() {
        okhttp3.Call call = rawCall;
        if (call != null) {
            call.cancel();
        }
    }
}
