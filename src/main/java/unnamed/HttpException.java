/*
 * Checked exception for an HTTP response; it keeps the status code, the message and the response
 * itself.
 */
package unnamed;

public final class HttpException extends Exception {

    private final int code;
    private final String message;
    /**
     * Transient, so the response is not serialized along with the exception.
     */
    private final transient Response<?> response;

    public HttpException(Response<?> response) {
        // The message reads like "HTTP 404 Not Found". With a null response it is just "HTTP ",
        // the code becomes -1 and the message is null.
        super("HTTP " + (response == null ? "" : (response.code() + " " + response.message())));
        if (response != null) {
            this.code = response.code();
            this.message = response.message();
        } else {
            this.code = -1;
            this.message = null;
        }
        this.response = response;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public Response<?> response() {
        return response;
    }
}
