/*
 * Gathers a ServiceClient's settings through chained setters that each return the builder. In
 * build, it checks the two required settings and assembles the final factory lists. Added
 * factories keep their insertion order, which is the order ServiceClient tries them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Collects what a ServiceClient needs: call factory, base URL, executor, converters, call adapters
 * and interceptors.
 */
public final class ServiceClientBuilder {
    private HttpCallFactory callFactory;
    private String baseUrl;
    /**
     * This may stay null; it is passed as is to ServiceClient and from there to each HttpCall.
     */
    private Executor httpExecutor;
    private final List<ConverterFactory> converterFactories = new ArrayList<>();
    private final List<CallAdapterFactory> adapterFactories = new ArrayList<>();
    private final List<Interceptor> interceptors = new ArrayList<>();

    public ServiceClientBuilder callFactory(HttpCallFactory callFactory) {
        this.callFactory = callFactory;
        return this;
    }

    public ServiceClientBuilder baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public ServiceClientBuilder httpExecutor(Executor httpExecutor) {
        this.httpExecutor = httpExecutor;
        return this;
    }

    public ServiceClientBuilder addConverterFactory(ConverterFactory factory) {
        converterFactories.add(factory);
        return this;
    }

    public ServiceClientBuilder addCallAdapterFactory(CallAdapterFactory factory) {
        adapterFactories.add(factory);
        return this;
    }

    public ServiceClientBuilder addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    public ServiceClientBuilder addInterceptors(List<Interceptor> interceptors) {
        this.interceptors.addAll(interceptors);
        return this;
    }

    public ServiceClient build() {
        // The base URL is checked first, so when both settings are missing only the base URL error
        // is reported.
        if (baseUrl == null) {
            throw new IllegalStateException("Base URL required.");
        }
        if (callFactory == null) {
            throw new IllegalStateException("Call factory required.");
        }
        // Built-in converters come first; the plain Call adapter is the last resort.
        List<ConverterFactory> converters = new ArrayList<>();
        // BuiltInConverters sits at index 0, so it is asked before any added converter factory,
        // for every type.
        converters.add(new BuiltInConverters());
        converters.addAll(converterFactories);
        List<CallAdapterFactory> adapters = new ArrayList<>(adapterFactories);
        // Appended after the caller's factories, so an added RxCallAdapterFactory gets the first
        // pick of Rx return types and ResponseCallAdapterFactory only sees what all the others
        // decline.
        adapters.add(ResponseCallAdapterFactory.INSTANCE);
        return new ServiceClient(callFactory, baseUrl, httpExecutor, converters, adapters, interceptors);
    }
}
