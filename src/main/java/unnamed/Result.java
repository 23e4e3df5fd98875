/*
 * Holds exactly one of a Response or a Throwable, never both and never neither, because the
 * constructor is private and each static factory rejects null and fills only its own field.
 */
package unnamed;

/**
 * Either the Response of a call or the error it failed with.
 */
public final class Result<T> {
    private final Response<T> response;
    private final Throwable error;

    private Result(Response<T> response, Throwable error) {
        this.response = response;
        this.error = error;
    }

    public static <T> Result<T> error(Throwable error) {
        if (error == null) throw new NullPointerException("error == null");
        return new Result<>(null, error);
    }

    public static <T> Result<T> response(Response<T> response) {
        if (response == null) throw new NullPointerException("response == null");
        return new Result<>(response, null);
    }

    /**
     * This is null when the Result holds an error, so check error() first.
     */
    public Response<T> response() {
        return response;
    }

    public Throwable error() {
        return error;
    }
}
