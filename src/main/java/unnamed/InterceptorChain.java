/*
 * One position in an interceptor list. proceed gives the interceptor at this index a new chain one
 * position further on, and past the end it asks the HttpCall for the response with downgrade
 * false. Each interceptor may pass a changed request on, and request() returns the one this chain
 * was built with.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

class InterceptorChain implements Chain {
    private final int index;
    private Request request;
    private List<Interceptor> interceptors;
    final HttpCall call;

    InterceptorChain(HttpCall call, int index, Request request, List interceptors) {
        this.call = call;
        this.index = index;
        this.request = request;
        this.interceptors = interceptors;
    }

    @Override
    public Request request() {
        return this.request;
    }

    @Override
    public HttpResponse3 proceed(Request request)
            throws IOException {
        HttpResponse3 response;
        // With three interceptors, chain 0 calls interceptor 0 with chain 1, and so on, until
        // chain 3 calls getResponse.
        if (this.index < this.interceptors.size()) {
            InterceptorChain next = new InterceptorChain(this.call, this.index + 1, request,
                    this.interceptors);
            response = this.interceptors.get(this.index).intercept(next);
        } else {
            response = this.call.getResponse(request, false);
        }

        return response;
    }
}
