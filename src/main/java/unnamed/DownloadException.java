package unnamed;

/**
 * Why a download failed.
 */
public class DownloadException extends Exception {

    public DownloadException(String message) {
        super(message);
    }
}
