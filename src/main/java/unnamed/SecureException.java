package unnamed;

/**
 * A byte stream that does not follow the framing.
 */
public class SecureException extends PackageDecodeException {

    public SecureException(String msg) {
        super(msg);
    }
}
