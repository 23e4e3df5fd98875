package unnamed;

final class IdentityRequestBodyConverter implements Converter<RequestBody2, RequestBody2> {
    static final IdentityRequestBodyConverter INSTANCE = new IdentityRequestBodyConverter();
    @Override
    public RequestBody2 convert(RequestBody2 value) {
        return value;
    }
}
