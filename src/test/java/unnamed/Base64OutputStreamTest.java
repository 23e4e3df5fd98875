/*
 * Tests a stream that encodes or decodes Base64 as bytes pass through it. The through helper
 * writes one buffer and returns the sink's bytes only after the try block has closed the stream.
 * The options value picks the direction: these tests use 1 to encode and 0 to decode.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Random;

import org.junit.jupiter.api.Test;

class Base64OutputStreamTest {

    private static byte[] through(byte[] data, int options) throws IOException {
        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        try (Base64OutputStream out = new Base64OutputStream(sink, options)) {
            out.write(data, 0, data.length);
        }
        return sink.toByteArray();
    }

    @Test
    void encodesAsMimeAndRoundTrips() throws IOException {
        byte[] data = new byte[200];
        new Random(7).nextBytes(data);
        // Options 1 must match the JDK MIME encoder with 76-character lines and a bare newline
        // separator. The comparison is made as ASCII text so a mismatch prints readable output.
        byte[] encoded = through(data, 1);
        byte[] mime = Base64.getMimeEncoder(76, "\n".getBytes(StandardCharsets.US_ASCII)).encode(data);
        assertEquals(new String(mime, StandardCharsets.US_ASCII), new String(encoded, StandardCharsets.US_ASCII));
        // Decoding the encoded form with options 0 must give back the 200 random bytes exactly.
        assertArrayEquals(data, through(encoded, 0));
        assertArrayEquals(new byte[] {'a'}, through("YQ==".getBytes(StandardCharsets.US_ASCII), 0));
    }

    @Test
    void rejectsBadDecodeInput() {
        // An illegal character and a two-character group with no padding must both end in
        // IOException, whether it is raised by write or by close.
        assertThrows(IOException.class, () -> through("YQ*=".getBytes(StandardCharsets.US_ASCII), 0));
        assertThrows(IOException.class, () -> through("YQ".getBytes(StandardCharsets.US_ASCII), 0));
    }
}
