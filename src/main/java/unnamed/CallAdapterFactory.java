package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates call adapters for web service proxies created by {@link ServiceClient}.
 *
 * <p>Call adapter factories support wrapping the type {@code R} returned from web service methods
 * to an alternative type {@code T}.
 *
 * <p>Call adapter factories are <strong>not</strong> responsible for decoding the response body,
 * wrapping exceptions, or handling HTTP error responses. These responsibilities belong to the
 * {@link Call#execute}, {@link Call#enqueue enqueue}, and {@link CallAdapter#adapt adapt} method
 * implementations.
 *
 */
public abstract class CallAdapterFactory {
    /**
     * Returns a call adapter for interface methods that return {@code returnType}, or null if it
     * cannot be handled by this factory.
     */
    public abstract CallAdapter<?> callAdapter(Type returnType, Annotation[] annotations,
            ServiceClient retrofit);

    protected static Type getParameterUpperBound(int index, ParameterizedType type) {
        return Utils.getParameterUpperBound(index, type);
    }

    protected static Class<?> getRawType(Type type) {
        return Utils.getRawType(type);
    }
}
