/*
 * Parses one service interface method into what is needed to run it, then builds requests from
 * call arguments and converts response bodies. The constructor asks ServiceClient for the call
 * adapter first, because the adapter's response type decides which response converter is looked
 * up. It then reads the HTTP annotation and gives every parameter a string or body converter.
 * toRequest joins the base and relative URL, appends non-null query arguments in parameter order
 * and converts the body argument; toResponse applies the chosen converter.
 */
package unnamed;

import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Query;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import okhttp3.HttpUrl;

/**
 * One service interface method, parsed once: HTTP method and path from @GET/@POST, query
 * parameters from @Query, the body from @Body, and the converters and call adapter for its types.
 */
final class ServiceMethod<T> {
    final HttpCallFactory callFactory;
    final CallAdapter<?> callAdapter;
    private final Converter<BufferedResponseBody, T> responseConverter;
    private final String baseUrl;
    private final String httpMethod;
    private final String relativeUrl;
    private final String[] queryNames;
    private final Converter<Object, ?>[] paramConverters;
    private final int bodyIndex;

    @SuppressWarnings("unchecked")
    ServiceMethod(ServiceClient client, Method method) {
        Annotation[] methodAnnotations = method.getAnnotations();
        callFactory = client.callFactory;
        baseUrl = client.baseUrl;
        callAdapter = client.callAdapter(method.getGenericReturnType(), methodAnnotations);
        Type responseType = callAdapter.responseType();
        // A response type that is itself Response or HttpResponse3 cannot serve as a body type to
        // convert into, so the method is rejected at parse time.
        if (responseType == Response.class || responseType == HttpResponse3.class) {
            throw methodError(method, "'" + Utils.getRawType(responseType).getName()
                    + "' is not a valid response body type.");
        }
        responseConverter = (Converter<BufferedResponseBody, T>) client.responseBodyConverter(responseType, methodAnnotations);

        String method0 = null;
        String path = null;
        // If both @GET and @POST are present, whichever comes later in the annotation array wins;
        // the path is taken as written, with nothing substituted.
        for (Annotation annotation : methodAnnotations) {
            if (annotation instanceof GET) {
                method0 = "GET";
                path = ((GET) annotation).value();
            } else if (annotation instanceof POST) {
                method0 = "POST";
                path = ((POST) annotation).value();
            }
        }
        if (method0 == null) {
            throw methodError(method, "HTTP method annotation is required (e.g., @GET, @POST, etc.).");
        }
        httpMethod = method0;
        relativeUrl = path;

        Type[] parameterTypes = method.getGenericParameterTypes();
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        queryNames = new String[parameterTypes.length];
        paramConverters = new Converter[parameterTypes.length];
        // This stays -1 when no parameter has @Body, and then toRequest sends no body.
        int body = -1;
        for (int i = 0; i < parameterTypes.length; i++) {
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation instanceof Query) {
                    queryNames[i] = ((Query) annotation).value();
                    paramConverters[i] = (Converter<Object, ?>) client.stringConverter(parameterTypes[i], parameterAnnotations[i]);
                } else if (annotation instanceof Body) {
                    body = i;
                    paramConverters[i] = (Converter<Object, ?>) client.requestBodyConverter(parameterTypes[i],
                            parameterAnnotations[i], methodAnnotations);
                }
            }
            // A parameter with neither @Query nor @Body fails here, while the method is parsed on
            // its first call, not when the request is built.
            if (paramConverters[i] == null) {
                throw methodError(method, "No annotation found for parameter #" + (i + 1));
            }
        }
        bodyIndex = body;
    }

    Request toRequest(Object[] args) throws IOException {
        HttpUrl url = HttpUrl.parse(joinUrl(baseUrl, relativeUrl));
        if (url == null) {
            throw new IOException("Malformed URL. Base: " + baseUrl + ", Relative: " + relativeUrl);
        }
        HttpUrl.Builder urlBuilder = url.newBuilder();
        RequestBody body = null;
        // Reflection passes null args for a method without parameters, which counts as zero
        // arguments here.
        int count = args == null ? 0 : args.length;
        for (int i = 0; i < count; i++) {
            if (i == bodyIndex) {
                // A null body argument is rejected, while a null query argument is simply left out
                // of the URL.
                if (args[i] == null) {
                    throw new IllegalArgumentException("Body parameter value must not be null.");
                }
                body = (RequestBody) paramConverters[i].convert(args[i]);
            } else if (args[i] != null) {
                // addQueryParameter percent-encodes the name and value, so @Query("q") with the
                // argument a b adds q=a%20b.
                urlBuilder.addQueryParameter(queryNames[i], (String) paramConverters[i].convert(args[i]));
            }
        }
        return new Request(urlBuilder.build().toString(), httpMethod, 0, 0, 0, null, body, false, false, null);
    }

    T toResponse(BufferedResponseBody body) {
        return responseConverter.convert(body);
    }

    private static String joinUrl(String base, String path) {
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        return base + path;
    }

    /**
     * The message ends with the interface and method, for example "for method UserApi.list".
     */
    private static RuntimeException methodError(Method method, String message) {
        return new IllegalArgumentException(message + "\n    for method "
                + method.getDeclaringClass().getSimpleName() + "." + method.getName());
    }
}
