/*
 * Holds a request's URL, method, timeouts, headers, body, retry and redirect flags and cache
 * origin in final fields. Several values have two accessor names that return the same field.
 * newBuilder passes this request to RequestBuilder2 to start a changed copy.
 */
package unnamed;

import com.sankuai.ng.retrofit2.CacheOrigin;

import java.util.Collections;
import java.util.List;

/**
 * An HTTP request as the service methods and interceptors see it. Immutable; newBuilder() starts a
 * changed copy.
 */
public final class Request {
    final String url;
    final String method;
    final long connectTimeout;
    final long writeTimeout;
    final long readTimeout;
    final List<Header> headers;
    /**
     * Null when the request sends no body; OkHttpCall then passes no body to OkHttp.
     */
    final RequestBody body;
    final boolean retryOnFailure;
    final boolean followRedirects;
    final CacheOrigin cacheOrigin;

    Request(String url, String method, long connectTimeout, long writeTimeout, long readTimeout, List<Header> headers,
            RequestBody body, boolean retryOnFailure, boolean followRedirects, CacheOrigin cacheOrigin) {
        this.url = url;
        this.method = method;
        this.connectTimeout = connectTimeout;
        this.writeTimeout = writeTimeout;
        this.readTimeout = readTimeout;
        // A null header list becomes an empty list, so headers() never returns null and callers
        // can iterate without a check.
        this.headers = headers == null ? Collections.<Header>emptyList() : headers;
        this.body = body;
        this.retryOnFailure = retryOnFailure;
        this.followRedirects = followRedirects;
        this.cacheOrigin = cacheOrigin;
    }

    public String url() {
        return url;
    }

    public String getUrl() {
        return url;
    }

    public String method() {
        return method;
    }

    public List<Header> headers() {
        return headers;
    }

    /**
     * Looks up by name through HeaderUtils over the header list.
     */
    public String header(String name) {
        return HeaderUtils.getHeader(name, headers);
    }

    public RequestBody body() {
        return body;
    }

    public RequestBody getBody() {
        return body;
    }

    public CacheOrigin getCacheOrigin() {
        return cacheOrigin;
    }

    public CacheOrigin cacheControl() {
        return cacheOrigin;
    }

    /**
     * Always false, as isDowngradeAllowed below is, whatever the fields hold.
     */
    public boolean shouldGzip() {
        return false;
    }

    public boolean isDowngradeAllowed() {
        return false;
    }

    public RequestBuilder2 newBuilder() {
        return new RequestBuilder2(this);
    }
}
