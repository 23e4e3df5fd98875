/*
 * Supplies the converters that need no serialization library: response bodies wanted as
 * BufferedResponseBody or Void, and request values already of a RequestBody type. Any other type
 * gets null, so the ServiceClient can ask other factories.
 */
package unnamed;

import com.sankuai.ng.retrofit2.http.Streaming;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

final class BuiltInConverters extends ConverterFactory {

    @Override
    public Converter<BufferedResponseBody, ?> responseBodyConverter(Type type,
            Annotation[] methodAnnotations, ServiceClient retrofit) {
        if (type == BufferedResponseBody.class) {
            // Methods marked @Streaming get the body unchanged and still open; all others get a
            // buffered copy with the original closed.
            if (Utils.isAnnotationPresent(methodAnnotations, Streaming.class)) {
                return IdentityResponseBodyConverter.INSTANCE;
            }
            return BufferedBodyConverter.INSTANCE;
        }
        if (type == Void.class) {
            return VoidResponseConverter.INSTANCE;
        }
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
            Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
            ServiceClient retrofit) {
        // isAssignableFrom also accepts subtypes, so a parameter declared as ByteArrayRequestBody
        // matches.
        if (RequestBody.class.isAssignableFrom(Utils.getRawType(type))) {
            return IdentityRequestBodyConverter.INSTANCE;
        }
        return null;
    }
}
