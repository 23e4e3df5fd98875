/*
 * Immutable HttpResponse3 whose getters return the values passed to its constructor. getUrl
 * returns the second constructor argument and getMessage the fourth, so callers must pass them in
 * that order.
 */
package unnamed;

import java.util.List;

class BasicRawResponse implements HttpResponse3{
    final TransparentGzipInterceptor interceptor;
    final String statusMessage;
    final int code;
    final String protocol;
    final HeaderList headerList;
    final BufferedResponseBody body;

    BasicRawResponse(TransparentGzipInterceptor interceptor, String statusMessage, int code, String protocol, HeaderList headerList,
            BufferedResponseBody body) {
        this.interceptor = interceptor;
        this.statusMessage = statusMessage;
        this.code = code;
        this.protocol = protocol;
        this.headerList = headerList;
        this.body = body;
    }

    @Override
    public String getUrl() {
        return statusMessage;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return protocol;
    }

    @Override
    public List<Header> getHeaders() {
        // A list is produced from the header list on each call.
        return headerList.asList();
    }

    @Override
    public BufferedResponseBody getBody() {
        return body;
    }
}
