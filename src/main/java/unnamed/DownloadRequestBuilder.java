package unnamed;

final class DownloadRequestBuilder {
    private String url;
    private String savePath;
    private boolean breakpointTransfer;

    DownloadRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    DownloadRequestBuilder savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    DownloadRequestBuilder breakpointTransfer(boolean breakpointTransfer) {
        this.breakpointTransfer = breakpointTransfer;
        return this;
    }

    DownloadRequest build() {
        return new DownloadRequest(url, savePath, breakpointTransfer);
    }
}
