package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

/**
 * Base64 groups for Base64OutputStream, and the standard encoding of HMAC signatures.
 * Option 16 selects the URL-safe alphabet.
 */
public class Base64Codec2 {
    private static final byte[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] URL_SAFE_ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] DECODABET = decodabet(ALPHABET);
    private static final byte[] URL_SAFE_DECODABET = decodabet(URL_SAFE_ALPHABET);

    /** Decode table for ASCII: the 6-bit value, -5 white space, -1 "=", -9 invalid. */
    private static byte[] decodabet(byte[] alphabet) {
        byte[] table = new byte[128];
        Arrays.fill(table, (byte) -9);
        for (int i = 0; i < alphabet.length; i++) {
            table[alphabet[i]] = (byte) i;
        }
        table[' '] = table['\t'] = table['\n'] = table['\r'] = -5;
        table['='] = -1;
        return table;
    }

    static byte[] getAlphabet(int options) {
        return (options & 16) != 0 ? URL_SAFE_ALPHABET : ALPHABET;
    }

    static byte[] getDecodabet(int options) {
        return (options & 16) != 0 ? URL_SAFE_DECODABET : DECODABET;
    }

    /** Encodes the first numSigBytes (1 to 3) bytes of src into dest4, padded with "=". */
    static byte[] encode3to4(byte[] dest4, byte[] src, int numSigBytes, int options) {
        byte[] alphabet = getAlphabet(options);
        int bits = 0;
        for (int i = 0; i < 3; i++) {
            bits = bits << 8 | (i < numSigBytes ? src[i] & 0xff : 0);
        }
        for (int i = 0; i < 4; i++) {
            dest4[i] = i <= numSigBytes ? alphabet[bits >>> (18 - 6 * i) & 0x3f] : (byte) '=';
        }
        return dest4;
    }

    /** Decodes four characters of src at srcOffset into dest; returns the number of bytes (1 to 3). */
    static int decode4to3(byte[] src, int srcOffset, byte[] dest, int destOffset, int options) {
        byte[] decodabet = getDecodabet(options);
        int count = src[srcOffset + 2] == '=' ? 1 : src[srcOffset + 3] == '=' ? 2 : 3;
        int bits = 0;
        for (int i = 0; i < 4; i++) {
            byte c = src[srcOffset + i];
            bits = bits << 6 | (c == '=' ? 0 : decodabet[c & 0x7f]);
        }
        for (int i = 0; i < count; i++) {
            dest[destOffset + i] = (byte) (bits >>> (16 - 8 * i));
        }
        return count;
    }

    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
