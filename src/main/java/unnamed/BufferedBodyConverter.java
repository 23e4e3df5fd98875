/*
 * Reads a response body fully into memory with Utils.buffer and then closes the original body.
 */
package unnamed;

//converter consumes and closes the original body
final class BufferedBodyConverter implements Converter<BufferedResponseBody, BufferedResponseBody> {
    static final BufferedBodyConverter INSTANCE = new BufferedBodyConverter();
    @Override
    public BufferedResponseBody convert(BufferedResponseBody value) {
        try {
            return Utils.buffer(value);
        } finally {
            // Closing in finally releases the underlying stream even when buffering throws.
            value.close();
        }
    }
}
