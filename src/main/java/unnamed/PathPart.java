/*
 * Instances are built through create, fromEncoded and prefixSlash rather than the private
 * constructor, and getPath returns the encoded text.
 */
package unnamed;

/**
 * Path part of a URL.
 * When no encoded value is set, it is computed on first use by percent-encoding
 * the decoded value and then kept.
 */
class PathPart extends Part {
    /**
     * Shared instances returned for null and empty encoded input; any value passed with them is
     * dropped.
     */
    static final PathPart NULL_PART = new PathPart(null, null);
    static final PathPart EMPTY_PART = new PathPart("", "");

    private PathPart(String encoded, String decoded) {
        super(encoded, decoded);
    }

    @Override
    String getPath() {
        // Compared by reference, so only the sentinel object itself counts as unset, not an equal
        // string.
        boolean encoded = this.encoded != DecodeSupport.NOT_SET;
        String result;
        if (encoded) {
            result = this.encoded;
        } else {
            // Storing the result in the field means later calls return it without encoding again;
            // this is not synchronized.
            result = this.encoded = DecodeSupport.percentEncode(decoded, "/");
        }
        return result;
    }

    static PathPart fromEncoded(String encoded) {
        return create(encoded, DecodeSupport.NOT_SET);
    }

    static PathPart create(String encoded, String value) {
        if (encoded == null) return NULL_PART;
        if (encoded.length() == 0) return EMPTY_PART;
        return new PathPart(encoded, value);
    }

    /**
     * Adds a leading "/" to whichever form is set. Encoded "a/b" with decoded unset gives encoded
     * "/a/b" with decoded still unset; null, empty or already slashed values return the same
     * object.
     */
    static PathPart prefixSlash(PathPart oldPart) {
        boolean encoded = oldPart.encoded != DecodeSupport.NOT_SET;
        String value = encoded ? oldPart.encoded : oldPart.decoded;
        if (value == null || value.length() == 0 || value.startsWith("/")) return oldPart;
        String newEncoded = encoded ? "/" + oldPart.encoded : DecodeSupport.NOT_SET;
        boolean value_is_new = oldPart.decoded !=  DecodeSupport.NOT_SET;
        String newValue = value_is_new ? "/" + oldPart.decoded : DecodeSupport.NOT_SET;
        return new PathPart(newEncoded, newValue);
    }
}
