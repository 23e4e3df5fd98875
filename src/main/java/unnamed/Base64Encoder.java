/*
 * Encodes a byte range to base-64 in one pass, then copies it into output in lines of at most 76
 * characters, each followed by a break when breaks are on.
 */
package unnamed;

import java.util.Arrays;
import java.util.Base64;

/**
 * Base-64 encoder for Base64Codec. Flags: 1 no padding, 2 no line breaks, 4 CRLF breaks, 8 URL-safe
 * alphabet. With breaks, one follows every 76 characters and the last line.
 */
class Base64Encoder {
    final boolean padding;
    final boolean lineBreaks;
    final boolean crlf;
    private final boolean urlSafe;
    byte[] output;
    int outputLength;

    Base64Encoder(int flags, byte[] output) {
        this.padding = (flags & 1) == 0;
        this.lineBreaks = (flags & 2) == 0;
        this.crlf = (flags & 4) != 0;
        this.urlSafe = (flags & 8) != 0;
        this.output = output;
    }

    boolean process(byte[] input, int offset, int len, boolean finish) {
        Base64.Encoder encoder = urlSafe ? Base64.getUrlEncoder() : Base64.getEncoder();
        if (!padding) {
            encoder = encoder.withoutPadding();
        }
        // The slice is encoded whole, so a call does not carry partial groups over to the next
        // call.
        byte[] encoded = encoder.encode(Arrays.copyOfRange(input, offset, offset + len));
        int op = 0;
        // Example: 100 bytes give 136 characters, split into 76 and 60, so output holds 138 bytes
        // with LF or 140 with CRLF. Empty input writes nothing, not even a break.
        for (int i = 0; i < encoded.length; i += 76) {
            int n = Math.min(76, encoded.length - i);
            // Output must already hold the encoded length plus one or two bytes per line.
            System.arraycopy(encoded, i, output, op, n);
            op += n;
            if (lineBreaks) {
                if (crlf) {
                    output[op++] = '\r';
                }
                output[op++] = '\n';
            }
        }
        outputLength = op;
        return true;
    }
}
