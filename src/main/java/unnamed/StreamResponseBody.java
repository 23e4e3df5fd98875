/*
 * Presents an OkHttp ResponseBody as a BufferedResponseBody whose byte stream is supplied
 * separately. The content type and length come from the OkHttp body, and close releases that body.
 */
package unnamed;

import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

final class StreamResponseBody extends BufferedResponseBody {
    final ResponseBody body;
    final InputStream stream;

    StreamResponseBody(ResponseBody body, InputStream stream) {
        this.body = body;
        this.stream = stream;
    }

    @Override
    public String contentType() {
        // Stays null when OkHttp reports no media type.
        String contentTypeStr = null;
        MediaType contentType = body.contentType();
        if (contentType != null) {
            contentTypeStr = contentType.toString();
        }
        return contentTypeStr;
    }

    @Override
    public long contentLength() {
        long length;
        try {
            length = body.contentLength();
        } catch (Throwable e) {
            // Any failure while reading the length is reported as -1, meaning the length is
            // unknown.
            length = -1;
        }
        return length;
    }

    @Override
    public InputStream byteStream() {
        // Returns the stream given at construction; close() acts on the body, not on this stream
        // directly.
        return stream;
    }

    @Override
    public void close() {
        // Errors on close are swallowed, so close can be called without a surrounding try.
        try {
            body.close();
        } catch (Throwable e) {
            //ignore
        }
    }
}
