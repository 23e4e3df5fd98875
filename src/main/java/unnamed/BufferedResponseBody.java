package unnamed;

import java.io.InputStream;

/**
 * A response body: its content type, length (-1 when unknown) and a stream over its bytes.
 */
public abstract class BufferedResponseBody {

    public abstract String contentType();

    public abstract long contentLength();

    public abstract InputStream byteStream();

    public void close() {
        try {
            InputStream in = byteStream();
            if (in != null) {
                in.close();
            }
        } catch (Exception ignore) {
        }
    }
}
