/*
 * Serves a NetworkHttpResponse's in-memory byte array as a response body, reading the content type
 * and length from the raw header map.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

class NetworkResponseBody extends BufferedResponseBody {

    final NetworkHttpResponse response;

    NetworkResponseBody(NetworkHttpResponse response) {
        this.response = response;
    }

    @Override
    public String contentType() {
        return HttpHeaders.getHeader(response.rawResponse.getHeaders(), "Content-Type");
    }


    @Override
    public long contentLength() {
        long length = HttpHeaders.contentLength(response.rawResponse.getHeaders());
        // When the header lookup yields a negative length, the byte array's size is used instead.
        // If there is no array, the negative value is returned.
        if (length < 0 && response.rawResponse.getBody() != null) {
            length = response.rawResponse.getBody().length;
        }
        return length;
    }

    @Override
    public InputStream byteStream() {
        if (response.rawResponse.getBody() == null) {
            // A null body reads as an empty stream rather than null.
            return new ByteArrayInputStream(new byte[]{});
        }
        return new ByteArrayInputStream(response.rawResponse.getBody());
    }
}
