/*
 * Holds one request's URL, method, headers and body, with a random UUID made at construction as
 * its id.
 */
package unnamed;

import java.util.HashMap;
import java.util.UUID;

/**
 * A request the shark service sends, over the tunnel or plain HTTP.
 */
public class HttpRequest2 {
    private final String requestId = UUID.randomUUID().toString();
    private final String url;
    private final String method;
    private final HashMap<String, String> headers;
    private final byte[] body;

    public HttpRequest2(String url, String method, HashMap<String, String> headers, byte[] body) {
        this.url = url;
        // A null method becomes GET and null headers an empty map, so these two getters never
        // return null; the body may stay null, and a given map is kept, not copied.
        this.method = method == null ? "GET" : method;
        this.headers = headers == null ? new HashMap<>() : headers;
        this.body = body;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }
}
