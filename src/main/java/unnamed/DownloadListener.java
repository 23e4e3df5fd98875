package unnamed;

/**
 * Callbacks for a download, all keyed by its url; a download ends in either onSuccess or onError.
 */
public interface DownloadListener {
    /**
     * 开始下载
     * @param url 下载的URL，为该下载任务的唯一标识
     */
    void onStart(String url);
    /**
     * 下载进度
     * @param url 下载的URL，为该下载任务的唯一标识
     * @param currentBytes 当前进度
     * @param totalBytes 总大小
     */
    void onProgress(String url, long currentBytes, long totalBytes);
    /**
     * 下载成功回调
     * @param url 下载的URL，为该下载任务的唯一标识
     * @param filePath 下载文件的全路径
     */
    void onSuccess(String url, String filePath);
    /**
     * 下载错误回调
     * @param url 下载的URL，为该下载任务的唯一标识
     * @param exception 下载异常信息
     */
    void onError(String url, DownloadException exception);

}
