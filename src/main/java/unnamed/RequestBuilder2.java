/*
 * Mutable builder for `Request`. The public constructor starts a GET with an empty header builder;
 * the package-private one takes every field from an existing `Request` so it can be changed;
 * `build()` turns the current state into a new `Request`. Setters return this for chaining.
 */
package unnamed;

import com.sankuai.ng.retrofit2.CacheOrigin;

public final class RequestBuilder2 {
    private String url;
    private String method;
    private HeadersBuilder headers;
    private RequestBody body;
    private CacheOrigin cacheOrigin;
    private boolean retryOnFailure;
    private long connectTimeout;
    private long writeTimeout;
    private long readTimeout;
    private boolean followRedirects;

    public RequestBuilder2() {
        method = "GET";
        headers = new HeadersBuilder();
    }

    /**
     * Header values are moved into a new header builder from the request's header list, so later
     * `addHeader` and `setHeader` calls work on that builder.
     */
    RequestBuilder2(Request request) {
        url = request.url();
        method = request.method();
        body = request.body();
        headers = HeaderList.of(request.headers()).newBuilder();
        retryOnFailure = request.retryOnFailure;
        cacheOrigin = request.cacheOrigin;
        followRedirects = request.followRedirects;
        connectTimeout = request.connectTimeout;
        writeTimeout = request.writeTimeout;
        readTimeout = request.readTimeout;
    }

    public RequestBuilder2 setUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder2 addHeader(String name, String value) {
        headers.add(name, value);
        return this;
    }

    public RequestBuilder2 setHeader(String name, String value) {
        headers.set(name, value);
        return this;
    }

    public RequestBuilder2 setBody(RequestBody requestBody) {
        body = requestBody;
        return this;
    }

    /**
     * No setter touches the timeouts, retry, redirect or cache fields, so a builder from the
     * public constructor builds with zero timeouts, false flags and a null `cacheOrigin`; the url
     * is passed on even if never set.
     */
    public Request build() {
        return new Request(url, method, connectTimeout, writeTimeout, readTimeout, headers.build().toList(), body, retryOnFailure, followRedirects, cacheOrigin);
    }
}
