package unnamed;

/**
 * The download service did not answer with the file.
 */
public class ServiceUnavailableException extends DownloadException {

    public ServiceUnavailableException(String message) {
        super(message);
    }
}
