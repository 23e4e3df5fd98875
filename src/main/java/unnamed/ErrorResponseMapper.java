/*
 * Maps an Rx error to a failure response with code -170 that carries the throwable, so the stream
 * ends with a value instead of an error.
 */
package unnamed;

import rx.functions.Func1;

class ErrorResponseMapper implements Func1 {
    final SharkService service;

    ErrorResponseMapper(SharkService service) {
        this.service = service;
    }

    public HttpResponse2 toErrorResponse(Throwable throwable) {
        return (new NetworkResponseBuilder()).setCode(-170).setError(throwable).build();
    }

    @Override
    public Object call(Object o) {
        return toErrorResponse((Throwable) o);
    }
}
