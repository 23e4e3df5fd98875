/*
 * Chooses how HTTP bodies are converted for a service client. Request bodies become thrift bytes
 * or JSON. Response bodies are decoded with thrift converters or Gson. The choice depends on the
 * declared Java type and on RequestFormat or ResponseFormat annotations. One Gson instance, fixed
 * at construction, backs every JSON converter this factory creates.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.sankuai.ng.retrofit2.http.RequestFormat;
import com.sankuai.ng.retrofit2.http.ResponseFormat;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.apache.thrift.TBase;

/** Picks thrift or Gson converters by type and format annotations. */
public final class ThriftJsonConverterFactory extends ConverterFactory {
    private final Gson gson;

    /**
     * The constructor is private, so instances come only from create. A null Gson fails here, at
     * construction, rather than at the first conversion.
     */
    private ThriftJsonConverterFactory(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }

    /**
     * Create an instance using a default {@link Gson} instance for conversion.
     */
    public static ThriftJsonConverterFactory create() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static ThriftJsonConverterFactory create(Gson gson) {
        return new ThriftJsonConverterFactory(gson);
    }

    @Override
    public Converter<BufferedResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
            ServiceClient retrofit) {
        // Only the first ResponseFormat annotation found is used.
        ResponseFormat responseFormatAnnotation = null;
        for (Annotation annotation : annotations) {
            if (annotation instanceof ResponseFormat) {
                responseFormatAnnotation = (ResponseFormat) annotation;
                break;
            }
        }

        // An explicit json format, matched case-insensitively, overrides type-based detection, so
        // even a thrift type is then read with Gson.
        if (responseFormatAnnotation != null && "json".equalsIgnoreCase(responseFormatAnnotation.value())) {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new GsonResponseBodyConverter<>(gson, adapter);
        }

        // A plain class implementing TBase is read directly with ThriftResponseConverter.
        if (type instanceof Class && TBase.class.isAssignableFrom((Class<?>) type)) {
            return new ThriftResponseConverter<>((Class) type);
        }

        if (type instanceof ParameterizedType) {
            Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
            // Matches when the raw type is RestThriftResponse or one of its supertypes. The first
            // type argument is then taken as the thrift class, so RestThriftResponse<Foo> gives
            // Foo.
            if (((Class)((ParameterizedType) type).getRawType()).isAssignableFrom(RestThriftResponse.class)) {
                return new ThriftResponseConverter<>((Class)actualTypeArguments[0]);
            }
            // Any other parameterized type whose first argument is a TBase class goes to
            // ThriftResponseBodyConverter, which yields an ApiResponse.
            if (actualTypeArguments[0] instanceof Class && TBase.class.isAssignableFrom((Class<?>) actualTypeArguments[0])) {
                return new ThriftResponseBodyConverter<>((Class<TBase>)actualTypeArguments[0]);
            }
        }
        // Every remaining type falls back to Gson.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
            Annotation[] parameterAnnotations, Annotation[] methodAnnotations, ServiceClient retrofit) {
        RequestFormat requestFormat = null;
        // The request format is read from method annotations, not parameter annotations.
        for (Annotation annotation : methodAnnotations) {
            if (annotation instanceof RequestFormat) {
                requestFormat = (RequestFormat) annotation;
                break;
            }
        }

        // && binds tighter than ||, so either a TBase class or a method marked thrift
        // (case-insensitive) selects the thrift converter.
        if (type instanceof Class && TBase.class.isAssignableFrom((Class<?>) type)
                || (requestFormat != null && "thrift".equalsIgnoreCase(requestFormat.value()))) {
            return new ThriftRequestBodyConverter<>();
        }
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonRequestBodyConverter<>(gson, adapter);
    }

}
