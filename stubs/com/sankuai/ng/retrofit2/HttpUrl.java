// Stand-in for the maker's Retrofit fork URL class, under the names its callers use, over okhttp3.HttpUrl.
package com.sankuai.ng.retrofit2;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class HttpUrl {
    private final okhttp3.HttpUrl url;

    private HttpUrl(okhttp3.HttpUrl url) {
        this.url = url;
    }

    /** parse */
    public static HttpUrl a_3(String url) {
        okhttp3.HttpUrl parsed = okhttp3.HttpUrl.parse(url);
        return parsed == null ? null : new HttpUrl(parsed);
    }

    /** percent-decode; plusIsSpace as in form bodies */
    public static String a(String encoded, boolean plusIsSpace) {
        try {
            return URLDecoder.decode(plusIsSpace ? encoded : encoded.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return encoded;
        }
    }

    /** newBuilder */
    public Builder a_5() {
        return new Builder(url.newBuilder());
    }

    /** encodedPath */
    public String c() {
        return url.encodedPath();
    }

    /** the query string that is signed */
    public String d() {
        return url.encodedQuery();
    }

    @Override
    public String toString() {
        return url.toString();
    }

    public static final class Builder {
        private final okhttp3.HttpUrl.Builder builder;

        Builder(okhttp3.HttpUrl.Builder builder) {
            this.builder = builder;
        }

        /** scheme */
        public Builder a(String scheme) {
            builder.scheme(scheme);
            return this;
        }

        /** host */
        public Builder b(String host) {
            builder.host(host);
            return this;
        }

        /** port */
        public Builder a(int port) {
            builder.port(port);
            return this;
        }

        /** addQueryParameter */
        public Builder a(String name, String value) {
            builder.addQueryParameter(name, value);
            return this;
        }

        /** encodedPath */
        public Builder c(String encodedPath) {
            builder.encodedPath(encodedPath);
            return this;
        }

        /** build */
        public HttpUrl a_4() {
            return new HttpUrl(builder.build());
        }
    }
}
