package unnamed;

import java.io.InputStream;

/**
 * Replaces a body whose type has been converted. Only the content type and length are kept;
 * the content itself cannot be read.
 */
final class ContentTypeOnlyBody extends BufferedResponseBody {
    private final String contentType;
    private final long contentLength;

    ContentTypeOnlyBody(String contentType, long contentLength) {
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    @Override
    public String contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public InputStream byteStream() {
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
