/*
 * Adapts the program's own Request into an OkHttp RequestBody: the media type is fixed at
 * construction, and both the length and the written bytes come from the request's body.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

final class ConvertedRequestBody extends RequestBody {
    final MediaType contentType;
    final Request request;

    ConvertedRequestBody(MediaType contentType, Request request) {
        this.contentType = contentType;
        this.request = request;
    }

    @Override
    public MediaType contentType() {
        return this.contentType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Writes through the sink's OutputStream view, so the request body only has to write to a
        // plain java.io stream.
        request.getBody().writeTo(sink.outputStream());
    }

    @Override
    public long contentLength() {
        return request.getBody().contentLength();
    }
}
