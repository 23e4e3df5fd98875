package unnamed;

//converter consumes and closes the original body
final class VoidResponseConverter implements Converter<BufferedResponseBody, Void> {
    static final VoidResponseConverter INSTANCE = new VoidResponseConverter();

    @Override
    public Void convert(BufferedResponseBody bufferedResponseBody) {
        bufferedResponseBody.close();
        return null;
    }
}
