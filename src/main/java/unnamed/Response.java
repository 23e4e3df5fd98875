/*
 * Wraps a raw HTTP response with either its converted body or, for a failed call, the unconverted
 * error body. Code, message and success are read from the raw response on each call. Instances
 * come only from the two static factories, and error refuses a raw response whose code
 * Utils.isSuccessful accepts.
 */
package unnamed;

/**
 * An HTTP response with its converted body; a failed one keeps the raw error body instead.
 */
public final class Response<T> {
    private final HttpResponse3 rawResponse;
    private final T body;
    private final BufferedResponseBody errorBody;

    private Response(HttpResponse3 rawResponse, T body, BufferedResponseBody errorBody) {
        this.rawResponse = rawResponse;
        this.body = body;
        this.errorBody = errorBody;
    }

    /**
     * The cast is unchecked, so the caller must pass a body already of type T; a mismatch surfaces
     * as a ClassCastException where body() is used, not here.
     */
    @SuppressWarnings("unchecked")
    public static <T> Response<T> success(Object body, HttpResponse3 rawResponse) {
        return new Response<>(rawResponse, (T) body, null);
    }

    public static <T> Response<T> error(BufferedResponseBody body, HttpResponse3 rawResponse) {
        // This keeps the rule that an error Response never wraps a code counted as successful, so
        // its body() is always null.
        if (Utils.isSuccessful(rawResponse.getCode())) {
            throw new IllegalArgumentException("rawResponse should not be successful response");
        }
        return new Response<>(rawResponse, null, body);
    }

    public HttpResponse3 raw() {
        return rawResponse;
    }

    public int code() {
        return rawResponse.getCode();
    }

    public String message() {
        return rawResponse.getMessage();
    }

    public boolean isSuccessful() {
        return Utils.isSuccessful(rawResponse.getCode());
    }

    public T body() {
        return body;
    }

    public BufferedResponseBody errorBody() {
        return errorBody;
    }

    @Override
    public String toString() {
        // For a 404 this yields the request URL, a space and 404.
        return rawResponse.getUrl() + " " + rawResponse.getCode();
    }
}
