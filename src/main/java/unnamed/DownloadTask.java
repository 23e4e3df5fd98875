/*
 * Background job that logs the request, builds a DownloadRequest from URL, save path and resume
 * flag, and hands it to the downloader with the caller's listener.
 */
package unnamed;

final class DownloadTask implements Runnable {

    final String url;
    final String md5;
    final String filePath;
    final boolean breakpointTransfer;
    final DownloadListener listener;

    DownloadTask(String url, String md5, String filePath, boolean breakpointTransfer, DownloadListener listener) {
        this.url = url;
        this.md5 = md5;
        this.filePath = filePath;
        this.breakpointTransfer = breakpointTransfer;
        this.listener = listener;
    }

    @Override
    public void run() {
        Log.info("download : appUrl = " + url+ " md5 = " + md5 + "  downloadFilePath = " + filePath + " download_start_time:" + System.currentTimeMillis());
        // The breakpoint-transfer flag goes to the builder unchanged, alongside the URL and save
        // path.
        DownloadRequest request = new DownloadRequestBuilder().url(url).savePath(filePath).breakpointTransfer(breakpointTransfer).build();
        // The network policy is AnyNetworkPolicy, which reports NetworkType.BOTH; the caller's
        // listener is passed straight to download.
        Downloader.with(new AnyNetworkPolicy(this)).download(request, this.listener);
    }
}
