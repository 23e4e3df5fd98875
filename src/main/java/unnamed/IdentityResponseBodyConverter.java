package unnamed;

//converter does not close the original body
final class IdentityResponseBodyConverter implements Converter<BufferedResponseBody, BufferedResponseBody> {
    static final IdentityResponseBodyConverter INSTANCE = new IdentityResponseBodyConverter();
    @Override
    public BufferedResponseBody convert(BufferedResponseBody value) {
        return value;
    }
}
