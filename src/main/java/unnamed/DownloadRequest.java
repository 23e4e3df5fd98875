package unnamed;

/**
 * What to download, where to save it, and whether a partly downloaded file is resumed.
 */
final class DownloadRequest {
    final String url;
    final String savePath;
    final boolean breakpointTransfer;

    DownloadRequest(String url, String savePath, boolean breakpointTransfer) {
        this.url = url;
        this.savePath = savePath;
        this.breakpointTransfer = breakpointTransfer;
    }
}
