/*
 * Builds dynamic proxies for service interfaces. Each interface method is parsed once into a
 * ServiceMethod and cached by Method. Each invocation is wrapped in a new HttpCall with this
 * client's interceptors and executor, then handed to the method's call adapter, whose result the
 * caller receives. The lookup methods walk their factory lists in order and take the first
 * non-null answer, so earlier factories win; ServiceMethod calls them while parsing.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Turns an annotated service interface into calls: each method becomes a ServiceMethod, each
 * invocation an HttpCall adapted to the method's return type.
 */
public final class ServiceClient {
    /**
     * A concurrent map, so proxy calls on different threads can read and fill the cache without
     * external locking.
     */
    private final Map<Method, ServiceMethod<?>> serviceMethodCache = new ConcurrentHashMap<>();

    final HttpCallFactory callFactory;
    final String baseUrl;
    final Executor httpExecutor;
    final List<ConverterFactory> converterFactories;
    final List<CallAdapterFactory> adapterFactories;
    final List<Interceptor> interceptors;

    ServiceClient(HttpCallFactory callFactory, String baseUrl, Executor httpExecutor,
                  List<ConverterFactory> converterFactories, List<CallAdapterFactory> adapterFactories,
                  List<Interceptor> interceptors) {
        this.callFactory = callFactory;
        this.baseUrl = baseUrl;
        this.httpExecutor = httpExecutor;
        this.converterFactories = converterFactories;
        this.adapterFactories = adapterFactories;
        // The interceptor list is copied, so later changes to the passed list do not reach calls
        // made by this client.
        this.interceptors = new ArrayList<>(interceptors);
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    // Methods declared on Object, such as toString, equals and hashCode, run
                    // against this client instead of being treated as HTTP endpoints.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    ServiceMethod<Object> serviceMethod = (ServiceMethod<Object>) loadServiceMethod(method);
                    // A fresh HttpCall is made for every invocation, holding that invocation's
                    // arguments; only this client's interceptors are passed, with an empty second
                    // list.
                    HttpCall<Object> call = new HttpCall<>(serviceMethod, args, interceptors,
                            Collections.<Interceptor>emptyList(), httpExecutor, null);
                    return serviceMethod.callAdapter.adapt(call);
                });
    }

    ServiceMethod<?> loadServiceMethod(Method method) {
        ServiceMethod<?> result = serviceMethodCache.get(method);
        // The get and put are separate steps, so two threads may each parse the same Method; the
        // later put replaces the earlier, and both are built from the same client and Method.
        if (result == null) {
            result = new ServiceMethod<>(this, method);
            serviceMethodCache.put(method, result);
        }
        return result;
    }

    public CallAdapter<?> callAdapter(Type returnType, Annotation[] annotations) {
        for (CallAdapterFactory factory : adapterFactories) {
            CallAdapter<?> adapter = factory.callAdapter(returnType, annotations, this);
            if (adapter != null) {
                return adapter;
            }
        }
        throw new IllegalArgumentException("Could not locate call adapter for " + returnType);
    }

    public Converter<BufferedResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations) {
        for (ConverterFactory factory : converterFactories) {
            Converter<BufferedResponseBody, ?> converter = factory.responseBodyConverter(type, annotations, this);
            if (converter != null) {
                return converter;
            }
        }
        throw new IllegalArgumentException("Could not locate ResponseBody converter for " + type);
    }

    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                           Annotation[] methodAnnotations) {
        for (ConverterFactory factory : converterFactories) {
            Converter<?, RequestBody> converter =
                    factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, this);
            if (converter != null) {
                return converter;
            }
        }
        throw new IllegalArgumentException("Could not locate RequestBody converter for " + type);
    }

    public Converter<?, String> stringConverter(Type type, Annotation[] annotations) {
        for (ConverterFactory factory : converterFactories) {
            Converter<?, String> converter = factory.stringConverter(type, annotations, this);
            if (converter != null) {
                return converter;
            }
        }
        // Unlike the other lookups, finding no string converter is not an error: the
        // ToStringConverter.INSTANCE fallback is returned instead.
        return ToStringConverter.INSTANCE;
    }
}
