/*
 * Unchecked exception that carries only a message string.
 */
package unnamed;

/**
 * 未知的运行时异常
 */
public class UnexpectedRuntimeException extends RuntimeException {

    public UnexpectedRuntimeException(final String errorMessage) {
        super(errorMessage);
    }
}
