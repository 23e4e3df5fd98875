/*
 * RequestBody backed by a slice of a byte array: writeTo writes byteCount bytes starting at
 * offset, and contentLength reports byteCount. For example offset 2 and byteCount 3 on a 10-byte
 * array writes indices 2 to 4.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import okhttp3.MediaType;

final class ByteArrayRequestBody implements RequestBody {
    final MediaType contentType;
    final int byteCount;
    final byte[] content;
    final int offset;

    ByteArrayRequestBody(MediaType contentType, int byteCount, byte[] content, int offset) {
        this.contentType = contentType;
        this.byteCount = byteCount;
        this.content = content;
        this.offset = offset;
    }

    @Override
    public String contentType() {
        // A missing media type yields a null content type string.
        return contentType == null ? null : contentType.toString();
    }

    @Override
    public long contentLength() {
        return byteCount;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(content, offset, byteCount);
    }
}
