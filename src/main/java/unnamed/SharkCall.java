/*
 * Runs one Request synchronously through SharkService. Headers are copied into a map, the body is
 * written out to bytes, and the resulting HttpRequest2 is kept so that cancel can name it. A
 * negative response code becomes an IOException carrying the message and cause; any other code is
 * wrapped as a NetworkHttpResponse.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Runs a Request through the shark service: over the tunnel, plain HTTP as fallback. A transport
 * failure (a negative code) is thrown as an IOException.
 */
final class SharkCall implements HttpCall2 {
    private final SharkService sharkService;
    private final Request request;
    /**
     * Volatile because cancel may run on a different thread from execute; until execute has built
     * the request, cancel does nothing.
     */
    private volatile HttpRequest2 sent;

    SharkCall(SharkService sharkService, Request request) {
        this.sharkService = sharkService;
        this.request = request;
    }

    @Override
    public HttpResponse3 execute() throws IOException {
        // The map holds one value per name, so a repeated header keeps its last value, and a
        // body's content type then overrides any Content-Type header.
        HashMap<String, String> headers = new HashMap<>();
        for (Header header : request.headers()) {
            headers.put(header.getName(), header.getValue());
        }
        byte[] body = null;
        if (request.body() != null) {
            if (request.body().contentType() != null) {
                headers.put("Content-Type", request.body().contentType());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            request.body().writeTo(out);
            body = out.toByteArray();
        }
        sent = new HttpRequest2(request.url(), request.method(), headers, body);
        HttpResponse2 response = sharkService.execSync(sent);
        if (response.getCode() < 0) {
            throw new IOException(response.getMessage(), response.getError());
        }
        return new NetworkHttpResponse(response, sent);
    }

    @Override
    public void cancel() {
        HttpRequest2 call = sent;
        if (call != null) {
            sharkService.cancel(call);
        }
    }
}
