/*
 * Download callback for a package described by a NetInfoBean. It logs each stage with a timestamp
 * and forwards start, progress and failure to the presenter. On success it asks the presenter to
 * verify the file against the bean's MD5.
 */
package unnamed;

import com.sankuai.win.assistant.repository.bean.NetInfoBean;

class ModelDownloadListener implements DownloadListener {

    final AssistantPresenter presenter;
    final NetInfoBean bean;
    /**
     * Caps progress logging so it does not flood the log; progress is still forwarded on every
     * callback.
     */
    int maxProgressLogs;
    int progressLogCount;

    ModelDownloadListener(AssistantPresenter presenter, NetInfoBean bean) {
        this.presenter = presenter;
        this.bean = bean;
        maxProgressLogs = 10;
        progressLogCount = 0;
    }

    @Override
    public void onStart(String downloadId) {
        Log.info("AssistantPresenter", " download onstart, downloadId:" + downloadId + " time:" + System.currentTimeMillis());
        presenter.onDownloadStart(downloadId);
    }

    @Override
    public void onProgress(String downloadId, long downloadSize, long totalSize) {
        // The comparison uses the count before the increment, so callbacks one through ten are
        // logged and the eleventh onward are silent.
        if (progressLogCount++ < maxProgressLogs) {
            Log.info("AssistantPresenter", " download onProgress, downloadId:" + downloadId + " size:" + "[" + downloadSize + "/" + totalSize + "]" + " time:" + System.currentTimeMillis());
        }
        presenter.onProgress(downloadSize, totalSize);
    }

    @Override
    public void onSuccess(String downloadId, String downloadFile) {
        Log.info("AssistantPresenter", " download onComplete, downloadId:" + downloadId + " downloadFile:" + downloadFile + " time:" + System.currentTimeMillis());
        presenter.verifyDownload(downloadFile, bean.getMd5());
    }

    @Override
    public void onError(String downloadId, DownloadException exception) {
        Log.info("AssistantPresenter", " download onFailed, downloadId:" + downloadId + " time:" + System.currentTimeMillis(), exception);
        // The exception is logged here but not passed on, and the presenter receives null.
        presenter.onDownloadFailed(null);
    }
}
