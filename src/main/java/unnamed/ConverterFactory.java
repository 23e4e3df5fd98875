package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Creates converters; each method returns {@code null} by default, meaning the type is not handled.
 */
public abstract class ConverterFactory {
    /**
     * Returns a converter from {@link BufferedResponseBody} to {@code type}, or null if
     * {@code type} cannot be handled by this factory.
     */
    public Converter<BufferedResponseBody, ?> responseBodyConverter(Type type,
                                                                    Annotation[] annotations,
                                                                    ServiceClient retrofit) {
        // Subclasses override only the conversions they support. The others keep returning null,
        // which marks the type as not handled.
        return null;
    }

    /**
     * Returns a converter from {@code type} to {@link RequestBody}, or null if {@code type}
     * cannot be handled by this factory.
     */
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, ServiceClient retrofit) {
        // The default also declines request-body conversion for every type.
        return null;
    }

    /**
     * Returns a converter from {@code type} to {@link String}, or null if {@code type} cannot be
     * handled by this factory.
     */
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations,
                                                ServiceClient retrofit) {
        // The default also declines string conversion, so a subclass must override this for any
        // type it handles.
        return null;
    }
}
