/*
 * Wraps a raw response so it can be passed on after its body has been taken: URL, code, message
 * and headers come from the wrapped response, while the body is replaced by one that keeps only
 * content type and length.
 */
package unnamed;

import java.util.List;

class BufferedRawResponse implements HttpResponse3 {
    private BufferedResponseBody rawBody;
    HttpResponse3 delegate;

    BufferedRawResponse(HttpResponse3 rawResponse) {
        this.rawBody = rawResponse.getBody();
        delegate = rawResponse;
    }

    @Override
    public String getUrl() {
        return delegate.getUrl();
    }

    @Override
    public int getCode() {
        return delegate.getCode();
    }

    @Override
    public String getMessage() {
        return delegate.getMessage();
    }

    @Override
    public List<Header> getHeaders() {
        return delegate.getHeaders();
    }

    @Override
    public BufferedResponseBody getBody() {
        // A new placeholder is built on each call; reading it throws, so the real content must be
        // taken from the original body before wrapping, as HttpCall.parseResponse does.
        return new ContentTypeOnlyBody(rawBody.contentType(), rawBody.contentLength());
    }
}
