/*
 * Download callback for an icon: start and progress events are ignored, the path of a finished
 * file is passed to the presenter for display, and a failure shows a toast message.
 */
package unnamed;

class IconDownloadListener implements DownloadListener {

    final AssistantPresenter presenter;

    IconDownloadListener(AssistantPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart(String downloadId) {
    }

    @Override
    public void onProgress(String downloadId, long downloadSize, long totalSize) {
    }

    @Override
    public void onSuccess(String downloadId, String downloadFile) {
        presenter.showIcon(downloadFile);
    }

    @Override
    public void onError(String downloadId, DownloadException exception) {
        presenter.showToast("下载图标失败");
    }
}
