/*
 * Fills a caller's buffer; DefaultPackageDecoder treats a negative count as a broken link.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface ByteReader {

    int read(ByteBuffer buffer) throws IOException;

}
