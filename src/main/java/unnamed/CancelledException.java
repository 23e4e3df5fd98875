package unnamed;

/**
 * The download call was cancelled.
 */
public class CancelledException extends DownloadException {

    public CancelledException(String message) {
        super(message);
    }
}
