/*
 * Implements Call by building the Request lazily from the service method and its arguments, then
 * passing it through an interceptor chain whose last step, getResponse, chooses between the
 * network and the ResponseResolver cache by the request's CacheOrigin mode. execute and the
 * AsyncCallbackTask used by enqueue share the executed flag, cached request and stored creation
 * failure under this object's lock. An https request that fails with an IOException may be retried
 * once over http when the request allows it. parseResponse turns the raw response into a Response,
 * buffering error bodies and converting successful ones.
 */
package unnamed;

import com.sankuai.ng.retrofit2.CacheOrigin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

final class HttpCall<T> implements Call<T> {

    final ServiceMethod<T> serviceMethod;
    final Object[] args;
    private final List<Interceptor> clientInterceptors;
    private final List<Interceptor> defInterceptors;
    private final Executor httpExecutor;
    private final ResponseResolver cache;
    /**
     * Built at most once and reused by request(), execute and the async task.
     */
    Request originalRequest;
    /**
     * Volatile because it is written by cancel and read without the lock in getRealResponse and
     * isCanceled.
     */
    private volatile boolean canceled;
    private Request realRequest;
    /**
     * The most recent underlying call, written and read under this object's lock so cancel can
     * reach it.
     */
    private HttpCall2 rawCall;
    /**
     * Only set on the NET_PREFERRED path; getResponse clears it before each attempt.
     */
    private IOException netFailure;
    boolean executed;
    Throwable creationFailure; // Either a RuntimeException or an IOException.

    HttpCall(ServiceMethod<T> serviceMethod, Object[] args, List<Interceptor> clientInterceptors,
             List<Interceptor> defInterceptors, Executor executor, ResponseResolver cache) {
        this.serviceMethod = serviceMethod;
        this.args = args;
        this.clientInterceptors = clientInterceptors;
        this.defInterceptors = defInterceptors;
        this.httpExecutor = executor;
        this.cache = cache;
    }

    /**
     * The copy shares method, argument array, interceptor lists, executor and cache, but starts
     * unexecuted with no request or failure.
     */
    @Override
    public Call<T> clone() {
        return new HttpCall<>(serviceMethod, args, clientInterceptors, defInterceptors, httpExecutor, cache);
    }

    /**
     * Does not mark the call executed. A stored IOException is wrapped in a RuntimeException
     * because this method declares no checked exception.
     */
    @Override
    public synchronized Request request() {
        if (originalRequest != null) {
            return originalRequest;
        }

        if (creationFailure != null) {
            if (creationFailure instanceof IOException) {
                throw new RuntimeException("Unable to create request.", creationFailure);
            } else {
                throw (RuntimeException) creationFailure;
            }
        }

        try {
            return originalRequest = serviceMethod.toRequest(args);
        } catch (RuntimeException e) {
            creationFailure = e;
            throw e;
        } catch (IOException e) {
            creationFailure = e;
            throw new RuntimeException("Unable to create request.", e);
        }
    }

    @Override
    public void enqueue(Callback2<T> callback) {
        if (callback == null) {
            throw new NullPointerException("callback == null");
        }

        // The executed check runs later on the executor thread, so a second enqueue returns
        // normally and its task throws there instead.
        httpExecutor.execute(new AsyncCallbackTask(this, callback));
    }

    @Override
    public synchronized boolean isExecuted() {
        return executed;
    }

    @Override
    public Response<T> execute() throws IOException {
        Request request = null;
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already executed.");
            }
            executed = true;
            // executed is set before a stored failure is rethrown, so a failed call cannot be run
            // again; clone() gives a fresh one.
            if (creationFailure != null) {
                if (creationFailure instanceof IOException) {
                    throw (IOException) creationFailure;
                } else {
                    throw (RuntimeException) creationFailure;
                }
            }

            if ((request = originalRequest) == null) {
                try {
                    request = originalRequest = serviceMethod.toRequest(args);
                } catch (IOException | RuntimeException e) {
                    creationFailure = e;
                    throw e;
                }
            }
        }
        // Network work runs outside the lock so cancel can take the lock to read rawCall while a
        // request is in flight.
        HttpResponse3 rawResponse = getResponseWithInterceptorChain(request);
        return parseResponse(rawResponse);
    }

    @Override
    public void cancel() {
        // The flag is set before rawCall is read: if getRealResponse creates the underlying call
        // afterwards, it sees the flag and cancels it itself. Exceptions from the underlying
        // cancel are ignored.
        canceled = true;
        HttpCall2 call;
        synchronized (this) {
            call = rawCall;
        }
        if (call != null) {
            try {
                call.cancel();
            } catch (Throwable t) {
                //do nothing
            }
        }
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    final String findPath(String url) {

        int i = url.indexOf("//");
        i = (i < 0 ? 0 : i + 2);
        int hostStart = i;
        i = url.indexOf("/", i);
        i = (i < 0 ? hostStart : i + 1);
        int j = url.indexOf("?", i);
        j = j < 0 ? url.length() : j;
        return url.substring(i, j);
    }

    final HttpResponse3 getResponseWithInterceptorChain(Request request)
            throws IOException {
        // Client interceptors run first, then the default ones, then gzip handling; each wraps
        // those after it, and the chain ends at getResponse.
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.addAll(clientInterceptors);
        interceptors.addAll(defInterceptors);
        interceptors.add(new TransparentGzipInterceptor());

        if (request.shouldGzip()) {
            interceptors.add(new GzipRequestInterceptor());
        }

        InterceptorChain chain = new InterceptorChain(this, 0, request,
                interceptors);
        return chain.proceed(request);
    }

    final HttpResponse3 getResponse(Request request, boolean downgrade)
            throws IOException {
        boolean isHttpsOrigin = (request.getUrl() != null && request
                .getUrl().contains("https://"));
        HttpResponse3 rawResponse = null;
        realRequest = request;
        try{
            CacheOrigin.Mode cacheOrigin;
            //set default cache key, for local cache
            if (request.getCacheOrigin() != null && request.getCacheOrigin().a_4() == null) {
                request.getCacheOrigin().a(request.getUrl());
            }
            // A request without a CacheOrigin is treated as NET.
            if(request.getCacheOrigin() == null) {
                cacheOrigin = CacheOrigin.Mode.NET;
            }
            else {
                cacheOrigin = request.getCacheOrigin().a();
            }

            boolean isHaveCache = isHaveCache();

            // Without a resolver every mode goes to the network.
            if (!isHaveCache || cacheOrigin == CacheOrigin.Mode.NET) {
                rawResponse = getNetResponse(request, downgrade);
            } else if (cacheOrigin == CacheOrigin.Mode.LOCAL) {
                rawResponse = getLocalResponse(request, downgrade);
            } else if(cacheOrigin == CacheOrigin.Mode.NET_PREFERRED){
                netFailure = null;
                rawResponse = getNetLocalResponse(request, downgrade);
                // The network IOException is rethrown only when neither the network nor the cache
                // produced a response; it is then handled by the catch below, so it can still
                // trigger a downgrade.
                if (rawResponse == null && netFailure != null) {
                    throw netFailure;
                }
            } else if(cacheOrigin == CacheOrigin.Mode.LOCAL_PREFERRED){
                rawResponse = getLocalNetResponse(request, downgrade);
            }else {
                    rawResponse = getNetResponse(request, downgrade);
            }
        }
        catch (IOException e) {
            if (!downgrade && request.isDowngradeAllowed() && isHttpsOrigin) {
                Request newRequest = request.newBuilder()
                        .setUrl(
                                request.getUrl().replace("https://",
                                        "http://")).build();
                rawResponse = getResponse(newRequest, true);
            } else {
                throw e;
            }
        }

        return rawResponse;
    }

    private HttpResponse3 getNetResponse(Request request, boolean downgrade)
            throws IOException {
        HttpResponse3 rawResponse = getRealResponse(request, downgrade);
        // The network response is handed to the cache only when the CacheOrigin's a_3() is true.
        if (request.getCacheOrigin() != null
                && request.getCacheOrigin().a_3()) {
            return putCacheResponse(request, rawResponse);
        }
        return rawResponse;
    }

    private HttpResponse3 getLocalResponse(Request request, boolean downgrade)
            throws ResourceNotFoundException {
        HttpResponse3 rawResponse = null;
        rawResponse = getCacheResponse(request);
        return rawResponse;
    }

    /**
     * Network first: any Throwable from it is swallowed, and unlike getNetResponse the response is
     * passed to putCacheResponse without checking a_3().
     */
    private HttpResponse3 getNetLocalResponse(Request request,boolean downgrade){
        HttpResponse3 response = null;
        try {
            HttpResponse3 httpResponse = getRealResponse(request,downgrade);
            response = putCacheResponse(request,httpResponse);
        }catch (Throwable e){
            // The cached response is tried next; an IO error is kept in case there is none.
            if (e instanceof IOException) {
                netFailure = (IOException) e;
            }
        }
        // A failed network result falls back to a cached response with code 200. For example
        // network 500 with a cached 200 returns the cached one; with no cache entry the 500 is
        // returned, or null if the network threw.
        if(response != null && Utils.isSuccessful(response.getCode())){
            return response;
        }else {
            HttpResponse3 cacheResponse = null;
            try {
                cacheResponse = getCacheResponse(request);
            } catch (Throwable c) {
                //do not process, just return response;
            }
            return cacheResponse != null && validateCode(cacheResponse.getCode()) ? cacheResponse : response;
        }
    }

    /**
     * Cache first, accepting only a code-200 entry; otherwise the network is used and its errors
     * propagate.
     */
    private HttpResponse3 getLocalNetResponse(Request request,boolean downgrade) throws IOException{
        HttpResponse3 response = null;
        try {
            response = getCacheResponse(request);
        }catch (Throwable e){
            //do not process, just get network response;
        }
        if(response != null && validateCode(response.getCode())){
            return response;
        }else {
            response = getRealResponse(request,downgrade);
            if (request.getCacheOrigin() != null && request.getCacheOrigin().a_3()) {
                return putCacheResponse(request, response);
            }
            return response;
        }
    }

    protected HttpResponse3 getCacheResponse(Request request)
            throws ResourceNotFoundException {
        HttpResponse3 rawResponse = null;
        rawResponse = cache.resolve(request);
        // A missing entry becomes an exception so callers treat it as a failed lookup.
        if (rawResponse == null) {
            throw new ResourceNotFoundException(
                    "getting cache response return null");
        }
        return rawResponse;
    }

    protected HttpResponse3 putCacheResponse(Request request,
                                        HttpResponse3 rawResponse) {
        // Only code 200 is stored; the resolver's return value replaces the response. A 201 is
        // returned unchanged and not stored.
        if (validateCode(rawResponse.getCode())) {
            return cache.resolve(request, rawResponse);
        }
        return rawResponse;
    }

    protected boolean isHaveCache() {
        return cache != null;
    }

    private boolean validateCode(int code) {
        if (code == 200) {
            return true;
        }
        return false;
    }

    private HttpResponse3 getRealResponse(Request request, boolean downgrade)
            throws IOException {
        HttpResponse3 rawResponse = null;
        HttpCall2 call;
        synchronized (this) {
            // Stored under the lock so cancel can reach the underlying call.
            rawCall = call = serviceMethod.callFactory.newCall(request);
        }

        if (call == null) {
            throw new NullPointerException("Call.Factory returned null.");
        }

        // Covers a cancel that arrived before the underlying call existed.
        if (canceled) {
            call.cancel();
        }
        rawResponse = call.execute();
        return rawResponse;
    }

    final Response<T> parseResponse(HttpResponse3 rawResponse) {
        BufferedResponseBody rawBody = rawResponse.getBody();
        // Remove the body's source (the only stateful object) so we can pass the response along.
        rawResponse = new BufferedRawResponse(rawResponse);

        int code = rawResponse.getCode();
        // Any code Utils.isSuccessful rejects returns an error Response with a buffered copy of
        // the body, closing the raw body even if buffering fails.
        if (!Utils.isSuccessful(code)) {
            try {
                // Buffer the entire body to avoid future I/O.
                BufferedResponseBody bufferedBody = Utils.buffer(rawBody);
                return Response.error(bufferedBody, rawResponse);
            } finally {
                rawBody.close();
            }
        }

        // For 204 and 205 the converter is skipped and the body is null.
        if (code == 204 || code == 205) {
            rawBody.close();
            return Response.success(null, rawResponse);
        }

        Object body;
        try {
            // The converter consumes the raw body; whether it is closed depends on the converter,
            // for example the @Streaming identity converter leaves it open.
            body = this.serviceMethod.toResponse(rawBody);
        } catch (Throwable t) {
            // Any conversion failure is wrapped in a runtime exception.
            ApiRuntimeException e = new ApiRuntimeException("Conversion failed", t);
            throw e;
        }

        return Response.success(body, rawResponse);
    }

}
