package unnamed;

import java.io.IOException;

/**
 * An invocation of a Retrofit method that sends a request to a web server and returns a response.
 * Each call yields its own HTTP request and response pair. Use {@linkplain #clone} to make multiple
 * calls with the same parameters to the same web server.
 *
 * <p>Calls may be executed synchronously with {@link #execute}, or asynchronously with {@link
 * #enqueue}. In either case the call can be canceled at any time with {@link #cancel}.
 *
 */
public interface Call<T> extends Cloneable {
    /**
     * Synchronously sends the request and returns its response.
     *
     * @throws IOException if a problem occurred talking to the server.
     * @throws RuntimeException (and subclasses) if an unexpected error occurs creating the request
     * or decoding the response.
     */
    Response<T> execute() throws IOException;

    /**
     * Asynchronously send the request and notify {@code callback} of its response or if an error
     * occurred talking to the server, creating the request, or processing the response.
     */
    void enqueue(Callback2<T> callback);

    /**
     * Returns true if this call has been either {@linkplain #execute() executed} or {@linkplain
     * #enqueue(Callback2) enqueued}. It is an error to execute or enqueue a call more than once.
     */
    boolean isExecuted();

    /**
     * Cancels the request, if possible.
     */
    void cancel();

    /**
     * Returns true if {@link #cancel()} has been called.
     */
    boolean isCanceled();

    /**
     * Create a new, identical call to this one which can be enqueued or executed even if this call
     * has already.
     */
    Call<T> clone();

    /** The original HTTP request. */
    Request request();

}
