/*
 * Holds a text part in encoded form with a decoded form that is computed lazily and cached.
 * Factory methods return shared fixed instances for null and empty input.
 */
package unnamed;

class DecodablePart extends Part {

	static final DecodablePart NULL_PART = new NamedValue(null);

	static final DecodablePart EMPTY_PART = new NamedValue("");

	DecodablePart(String encoded, String decoded) {
		super(encoded, decoded);
	}

	boolean isEmpty() {
		return false;
	}

	@Override
	String decode() {
		// NOT_DECODED is compared by reference. Only that exact object means "not yet decoded";
		// any other string, even one with equal text, counts as already decoded.
		boolean hasEncoded = decoded != DecodeSupport.NOT_DECODED;
		String value;
		if (hasEncoded) {
			value = decoded;
		}
		else {
			// Stores the result in decoded, so later calls return it without decoding again.
			decoded = value = DecodeSupport.decode(encoded);
		}
		return value;
	}

	static DecodablePart nonNull(DecodablePart part) {
		return part == null ? NULL_PART : part;
	}

	static DecodablePart of(String encoded) {
		return of(encoded, DecodeSupport.NOT_DECODED);
	}

	/**
	 * The checks run in order: a null encoded value gives NULL_PART and an empty one gives
	 * EMPTY_PART, whatever decoded is. After that, a null or empty decoded value decides the
	 * result.
	 */
	static DecodablePart of(String encoded, String decoded) {
		if (encoded == null) {
			return NULL_PART;
		}
		if (encoded.length() == 0) {
			return EMPTY_PART;
		}
		if (decoded == null) {
			return NULL_PART;
		}
		if (decoded.length() == 0) {
			return EMPTY_PART;
		}
		return new DecodablePart(encoded, decoded);
	}
}
