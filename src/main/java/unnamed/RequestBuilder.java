package unnamed;

/**
 * Builds a GET request for a URL.
 */
public class RequestBuilder {
    private String url;

    public RequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public HttpRequest2 build() {
        return new HttpRequest2(url, "GET", null, null);
    }
}
