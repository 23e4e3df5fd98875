package unnamed;

/**
 * Communicates responses from a server or offline requests. Only one method will be invoked in
 * response to a given request.
 */
public interface Callback2<T> {
    /**
     * Invoked when a response was received and parsed.
     */
    void onResponse(Call<T> call, Response<T> response);

    /**
     * Invoked when a network exception occurred talking to the server or when an unexpected exception
     * occurred creating the request or processing the response.
     */
    void onFailure(Call<T> call, Throwable t);
}
