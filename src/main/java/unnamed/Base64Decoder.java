package unnamed;

import java.util.Base64;

/**
 * Base-64 decoder for Base64Codec. Line breaks and other white space are skipped, padding is
 * optional, flag 8 selects the URL-safe alphabet.
 */
class Base64Decoder {
    final byte[] output;
    int outputLength;
    private final boolean urlSafe;

    Base64Decoder(int flags, byte[] output) {
        this.urlSafe = (flags & 8) != 0;
        this.output = output;
    }

    /**
     * Returns false for input that is not base-64.
     */
    boolean process(byte[] input, int offset, int len, boolean finish) {
        StringBuilder text = new StringBuilder(len);
        for (int i = offset; i < offset + len; i++) {
            char c = (char) (input[i] & 0xFF);
            if (!Character.isWhitespace(c)) {
                text.append(c);
            }
        }
        try {
            byte[] decoded = (urlSafe ? Base64.getUrlDecoder() : Base64.getDecoder()).decode(text.toString());
            System.arraycopy(decoded, 0, output, 0, decoded.length);
            outputLength = decoded.length;
            return true;
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            return false;
        }
    }
}
