/*
 * OkHttp callback for one download. On a successful response, DownloadManager saves the body to a
 * temp file. The file's length is then checked against the expected content length, and the file
 * is moved onto the target file. Every other outcome reports an error. Both callbacks end by
 * removing the URL from the manager's activeDownloads under its lock, so the same URL can be
 * started again.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import okhttp3.Callback;

class DownloadCallback implements Callback {
    final String url;
    final File tempFile;
    final File targetFile;
    final DownloadManager downloadManager;
    DownloadCallback(DownloadManager downloadManager,String url, File tempFile, File file) {
        this.downloadManager = downloadManager;
        this.url = url;
        this.tempFile = tempFile;
        this.targetFile = file;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        // Any transport failure is reported as the service being unavailable, and the IOException
        // itself is not passed on.
        DownloadManager.notifyError(downloadManager,url, new ServiceUnavailableException("下载服务不可用"));
        synchronized (downloadManager.activeDownloads) {
            downloadManager.activeDownloads.remove(url);
        }
    }
    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        // A cancelled call still closes the body to release the connection, and it reports
        // cancellation rather than failure.
        if(call.isCanceled()){
            if(response.body() != null){
                response.body().close();
            }
            DownloadManager.notifyError(downloadManager,url, new CancelledException("下载请求被取消"));
        }else if(response != null && response.isSuccessful() && response.body() != null){
            downloadManager.saveResponse(url,tempFile,call,response);
            // A size mismatch, such as 512 bytes saved against a content length of 1024, leaves
            // the temp file in place and reports an error.
            if (tempFile.length() == DownloadManager.getContentLength(downloadManager,response)) {
                // Deleted first because File.renameTo may fail when the destination already
                // exists.
                if (targetFile.exists()) {
                    targetFile.delete();
                }
                if (tempFile.renameTo(targetFile)) {
                    DownloadManager.notifySuccess(downloadManager,url, targetFile.getPath());
                } else {
                    DownloadManager.notifyError(downloadManager,url, new DownloadException("下载文件重命名失败"));
                }
            } else {
                DownloadManager.notifyError(downloadManager,url, new DownloadException("当前已下载的文件大小和文件实际大小不匹配"));
            }
        }else{
            // A non-2xx response or one without a body is closed if possible and reported as
            // service unavailable.
            if(response != null && response.body() != null){
                response.body().close();
            }
            DownloadManager.notifyError(downloadManager,url, new ServiceUnavailableException("下载服务不可用"));
        }
        // Listeners have already been notified by now, so during their callbacks the URL is still
        // present in activeDownloads.
        synchronized (downloadManager.activeDownloads) {
            downloadManager.activeDownloads.remove(url);
        }
    }

}
