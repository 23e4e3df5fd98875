package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** Adds content to {@code POST} {@code PUT} and other HTTP methods. */
public interface RequestBody {
    /**
     * Returns the Content-Type header for this body, {@code null} for no header.
     */
    String contentType();

    /**
     * Returns the number of bytes that will be written to {@code out} in a call to {@link #writeTo},
     * or -1 if that count is unknown.
     */
    long contentLength();

    /** Writes the contents of this request to {@code out}. */
    void writeTo(OutputStream out) throws IOException;

}
