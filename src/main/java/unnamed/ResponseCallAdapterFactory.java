/*
 * Shared stateless factory that accepts only Call<...> return types and gives them a
 * ResponseCallAdapter carrying the extracted response type; other types get null, meaning not
 * handled.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

final class ResponseCallAdapterFactory extends CallAdapterFactory {
    static final CallAdapterFactory INSTANCE = new ResponseCallAdapterFactory();

    @Override
    public CallAdapter<?> callAdapter(Type returnType, Annotation[] annotations, ServiceClient retrofit) {
        if (getRawType(returnType) != Call.class) {
            return null;
        }
        final Type responseType = Utils.getCallResponseType(returnType);
        return new ResponseCallAdapter(this, responseType);
    }
}
