/*
 * Returns the given RequestBody unchanged; BuiltInConverters chooses it for values whose type is
 * already a RequestBody.
 */
package unnamed;

final class IdentityRequestBodyConverter implements Converter<RequestBody, RequestBody> {
    static final IdentityRequestBodyConverter INSTANCE = new IdentityRequestBodyConverter();
    @Override
    public RequestBody convert(RequestBody value) {
        return value;
    }
}
