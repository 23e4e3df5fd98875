/*
 * Unchecked wrapper that carries a checked exception as its cause.
 */
package unnamed;

public class RuntimeWrapperException extends RuntimeException {

    public RuntimeWrapperException(Exception e) {
        super(e);
    }
}
