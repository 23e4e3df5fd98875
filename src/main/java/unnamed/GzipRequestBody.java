/*
 * Streams the delegate body through a GZIP encoder into the sink, keeping the delegate's content
 * type.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

class GzipRequestBody implements RequestBody {
    final GzipRequestInterceptor interceptor;
    final RequestBody delegate;

    GzipRequestBody(GzipRequestInterceptor interceptor, RequestBody delegate) {
        this.interceptor = interceptor;
        this.delegate = delegate;
    }

    @Override
    public String contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        // The compressed size isn't known before writing, so -1 reports an unknown length.
        return -1;
    }

    @Override
    public void writeTo(OutputStream sink) throws IOException {
        GZIPOutputStream gzipOutputStream = null;
        try {
            gzipOutputStream = new GZIPOutputStream(sink);
            delegate.writeTo(gzipOutputStream);
        } finally {
            if (gzipOutputStream != null) {
                // Closing writes the gzip trailer and also closes the sink passed in.
                gzipOutputStream.close();
            }
        }
    }
}
