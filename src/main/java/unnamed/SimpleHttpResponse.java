/*
 * Plain value holder for HttpResponse3; every part is passed to the constructor and returned as
 * given.
 */
package unnamed;

import java.util.List;

final class SimpleHttpResponse implements HttpResponse3 {
    final String url;
    final int code;
    final String message;
    /**
     * Raw type: its elements are treated as Header only when read through getHeaders.
     */
    final List headers;
    final BufferedResponseBody body;

    SimpleHttpResponse(String url, int code, String message, List headers, BufferedResponseBody body) {
        this.url = url;
        this.code = code;
        this.message = message;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public List<Header> getHeaders() {
        // Unchecked conversion from the raw List; nothing checks element types here.
        return headers;
    }

    @Override
    public BufferedResponseBody getBody() {
        return body;
    }
}
