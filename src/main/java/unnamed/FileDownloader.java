/*
 * Wraps download arguments in a DownloadTask and runs it on a thread pool, returning at once.
 */
package unnamed;

public class FileDownloader {

    public static final void download(String downloadUrl, String downloadFile, boolean breakpointTrans,
                                      String downloadFileMd5, DownloadListener downloadListener) {
        // DownloadTask takes md5 before the file path, so arguments are reordered here.
        ExecutorFactory.createThreadPool().execute(new DownloadTask(downloadUrl, downloadFileMd5, downloadFile, breakpointTrans, downloadListener));
    }

}
