/*
 * Unchecked exception that carries a message together with the cause it wraps.
 */
package unnamed;

public final class ApiRuntimeException extends RuntimeException {

    public ApiRuntimeException(String message, Throwable t) {
        super(message, t);
    }
}
