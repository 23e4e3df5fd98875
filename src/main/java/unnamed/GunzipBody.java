/*
 * Response body that gunzips a gzip-encoded raw body as it is read. The content type passes
 * through unchanged, while the length is reported as -1 because the decompressed size is not known
 * ahead; closing closes the raw body.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

class GunzipBody extends BufferedResponseBody {
    final TransparentGzipInterceptor factory;
    final BufferedResponseBody rawBody;

    GunzipBody(TransparentGzipInterceptor factory, BufferedResponseBody rawBody) {
        this.factory = factory;
        this.rawBody = rawBody;
    }

    @Override
    public String contentType() {
        return rawBody.contentType();
    }

    @Override
    public long contentLength() {
        return -1L;
    }

    @Override
    public InputStream byteStream() {
        InputStream tmp;
        // GZIPInputStream reads the gzip header in its constructor, which is why a body that is
        // not gzip can throw here rather than on read.
        try {
            tmp = new GZIPInputStream(rawBody.byteStream());
        } catch (final IOException e) {
            // a body that cannot be read as gzip fails on its first read
            tmp = new InputStream() {
                // Only read() is overridden; the base InputStream bulk reads go through it, so
                // they throw the same exception.
                @Override
                public int read() throws IOException {
                    throw e;
                }
            };
        }
        return tmp;
    }

    @Override
    public void close() {
        rawBody.close();
    }
}
