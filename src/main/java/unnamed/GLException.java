/*
 * An unchecked exception for GL failures, carrying only a message.
 */
package unnamed;

public class GLException extends RuntimeException {
    public GLException(String message) {
        super(message);
    }
}
