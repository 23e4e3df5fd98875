package unnamed;

/**
 * One part of a URI in its encoded and decoded forms. A form that is NOT_SET is worked out from
 * the other on first use and kept.
 */
abstract class Part {
    volatile String encoded;
    volatile String decoded;

    Part(String encoded, String decoded) {
        this.encoded = encoded;
        this.decoded = decoded;
    }

    /**
     * The encoded form.
     */
    String getPath() {
        return encoded != DecodeSupport.NOT_SET ? encoded : (encoded = DecodeSupport.percentEncode(decoded, null));
    }

    String decode() {
        return decoded != DecodeSupport.NOT_SET ? decoded : (decoded = DecodeSupport.decode(encoded));
    }
}
