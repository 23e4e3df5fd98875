/*
 * Base64 encoding and decoding over byte arrays. Base64Decoder and Base64Encoder do the
 * conversion, and this class sizes their output buffers from the input length and flags. Decoding
 * trims the buffer to the bytes actually written; encoding computes the exact length up front.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class Base64Codec {
	public static byte[] decode(String str, int flags) {
		return decode(str.getBytes(), flags);
	}

	public static byte[] decode(byte[] input, int flags) {
		return decodeBytes(input, 0, input.length, flags);
	}

	public static byte[] decodeBytes(byte[] input, int offset, int len,
			int flags) {
		// Every 4 input characters yield at most 3 bytes, so 8 characters get a 6-byte buffer.
		// Padding or skipped characters make the real output shorter.
		Base64Decoder decoder = new Base64Decoder(flags, new byte[len * 3 / 4]);

		// A false result from the decoder becomes an unchecked exception instead of returning
		// partial data.
		if (!decoder.process(input, offset, len, true)) {
			throw new IllegalArgumentException("bad base-64");
		}

		// The full buffer is returned without copying only when the estimate was exact; otherwise
		// the used prefix is copied out.
		if (decoder.outputLength == decoder.output.length) {
			return decoder.output;
		}

		byte[] temp = new byte[decoder.outputLength];
		System.arraycopy(decoder.output, 0, temp, 0, decoder.outputLength);
		return temp;
	}

	public static String encodeToString(byte[] input, int flags) {
		try {
			// US-ASCII is a charset every Java platform must support, so the catch branch is not
			// expected to run.
			return new String(encode(input, flags), "US-ASCII");
		} catch (UnsupportedEncodingException e) {
			throw new AssertionError(e);
		}
	}

	public static byte[] encode(byte[] input, int flags) {
		return encodeBytes(input, 0, input.length, flags);
	}

	public static byte[] encodeBytes(byte[] input, int offset, int len,
			int flags) {
		Base64Encoder encoder = new Base64Encoder(flags, null);

		// Each full group of 3 input bytes becomes 4 characters. Example: 5 bytes give 1 group, so
		// 4 characters so far.
		int output_len = len / 3 * 4;

		// With padding, a partial last group takes a full 4 characters, so 5 bytes encode to 8.
		// Without padding, it takes 2 or 3 characters, so 5 bytes encode to 7.
		if (encoder.padding) {
			if (len % 3 > 0) {
				output_len += 4;
			}
		} else {
			switch (len % 3) {
			case 1:
				output_len += 2;
				break;
			case 2:
				output_len += 3;
				break;
			default:
				break;
			}
		}

		// One line terminator is counted per started run of 57 input bytes, which is 76 output
		// characters. It is 2 bytes when crlf is set and 1 otherwise, so 5 bytes add one
		// terminator.
		if (encoder.lineBreaks && len > 0) {
			output_len += (((len - 1) / 57) + 1) * (encoder.crlf ? 2 : 1);
		}

		encoder.output = new byte[output_len];
		encoder.process(input, offset, len, true);

		// The computed length must match what the encoder wrote exactly, because the array is
		// returned as is.
		assert encoder.outputLength == output_len;
		return encoder.output;
	}

	private Base64Codec() {
	}
}
