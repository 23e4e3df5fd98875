package unnamed;

public class EncryptTimeoutException extends SendException {

    public EncryptTimeoutException() {
        super("Encrypt timeout.");
    }
}
