/*
 * Presenter that gathers three version sources (the installed app from LocalVersionRepository, the
 * remote plan from UpdateInfoProvider, and SafeVersionRepository's version) into one
 * SupportDataModel, shows it, and runs the action that submit picks. attachView starts
 * fetchAndCombine, which zips the three streams. InfoCombiner resets the model, chooseInfo picks a
 * NetInfoWrap and sets the state, and applyLocalInfo may switch the state to JUST_OPEN. The result
 * reaches SupportDataConsumer on the UI scheduler. Later steps (download callbacks,
 * verifyDownload, installExe) change the same model's state in place and call notifyView so the
 * view can redraw.
 */
package unnamed;

import com.sankuai.win.assistant.model.OpEnum;
import com.sankuai.win.assistant.repository.bean.NetInfoBean;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * 获取云端版本号
 * 获取本地版本号
 * 综合判断，发起操作
 */
public class AssistantPresenter extends BasePresenter<AssistantView> implements AssistantOperator {

    /**
     * One instance for the presenter's lifetime. InfoCombiner resets and refills it on each
     * combine instead of replacing it, so helpers that read presenter.model see the newest values.
     */
    final SupportDataModel model = new SupportDataModel();

    @Override
    public void attachView(AssistantView mvpView) {
        super.attachView(mvpView);

        // Runs after super.attachView so the view is already attached when refresh asks getView
        // for it.
        refresh();
    }

    private void refresh() {
        fetchAndCombine();

        AssistantView view = getView();
        if (view != null) {
            view.showLoading();
        }
    }

    private void fetchAndCombine() {
        Observable<LocalInfo> localInfoObservable = getLocalInfo();
        Observable<NetInfoWrap> netInfoObservable = getNetInfo();

        Observable<NetInfoWrap> safeInfoObservable = getSafeInfo();

        // zip waits for one item from each source and passes them in order (local, net, safeInfo).
        // An error from any source goes to FindInfoErrorConsumer and no model is emitted. A source
        // that completes with no item ends the stream with neither consumer called.
        Observable<SupportDataModel> zipObservable = Observable.zip(localInfoObservable, netInfoObservable, safeInfoObservable,
                new InfoCombiner(this));
        // Only delivery moves to the UI scheduler. The combiner runs on whatever thread the
        // sources emit on, so chooseInfo and applyLocalInfo change model off that scheduler.
        zipObservable.observeOn(ThreadConfig.getUiScheduler())
                .subscribe(new SupportDataConsumer(this),
                        new FindInfoErrorConsumer(this));
    }

    /**
     * Keeps the state from chooseInfo unless the app is installed and its version is not below the
     * chosen one. With compareVersions returning 1 the state becomes JUST_OPEN and
     * localVersionHigher is true. With 0 it becomes JUST_OPEN only. With -1 nothing changes after
     * the version is stored.
     */
    void applyLocalInfo(NetInfoWrap checkedNetInfoWrap, LocalInfo localInfo) {
        // Cleared first because LocalInfoConsumer calls this without a reset, and a not-installed
        // result must not keep an earlier true.
        model.setLocalVersionHigher(false);
        if (localInfo == null || !localInfo.isMInstalled()) {
            return;
        }
        model.setLocalVersion(localInfo.getMInstalledVersion());
        // Stays 0 when the chosen info is empty, so an installed app with no usable remote version
        // is opened directly.
        int localVersionCmp = 0;
        if (!VersionUtils.isEmptyInfo(checkedNetInfoWrap)) {
            localVersionCmp = VersionUtils.compareVersions(localInfo.getMInstalledVersion(), checkedNetInfoWrap.getMNetInfoBean().getVersion());
        }
        if (localVersionCmp < 0) {
            return;
        }
        model.setState(OpEnum.JUST_OPEN);
        if (localVersionCmp > 0) {
            model.setLocalVersionHigher(true);
        }
    }

    /**
     * 网络预装版本优先级最高，但是Safe版本与之相等则选用local，可以免下载直接安装；
     * 网络数据获取失败时使用Safe版本
     */
    NetInfoWrap chooseInfo(NetInfoWrap netInfoWrap, NetInfoWrap safeInfoWrap) {
        // On an empty or failed net fetch, safeInfoWrap is stored and returned as it is, whether
        // or not it is empty. fetchNetInfo records whether remote data was used.
        if (VersionUtils.isEmptyInfo(netInfoWrap) || netInfoWrap.isNetInfoFail()) {
            Log.info("AssistantPresenter", "网络数据获取失败");
            model.setFetchNetInfo(false);
            model.setState(OpEnum.USE_LOCAL);
            model.setNetInfoWrap(safeInfoWrap);
            return safeInfoWrap;
        }

        model.setFetchNetInfo(true);
        // Safe版本与网络版本相等时直接用本地安装包，免去下载
        if (!VersionUtils.isEmptyInfo(safeInfoWrap)) {
            // Only exact equality picks safeInfoWrap. A result above or below zero both fall
            // through to netInfoWrap.
            int safeGTNet = VersionUtils.compareVersions(safeInfoWrap.getMNetInfoBean().getVersion(), netInfoWrap.getMNetInfoBean().getVersion());
            if (safeGTNet == 0) {
                Log.info("AssistantPresenter", "Safe版本等于预装方案版本");
                model.setState(OpEnum.USE_LOCAL);
                model.setNetInfoWrap(safeInfoWrap);
                return safeInfoWrap;
            }

            model.setState(OpEnum.USE_REMOTE);
            model.setNetInfoWrap(netInfoWrap);
            Log.info("AssistantPresenter", "使用网络预装方案版本");
            return netInfoWrap;
        }

        // Reached when safeInfoWrap is empty, so the remote plan is used.
        model.setState(OpEnum.USE_REMOTE);
        model.setNetInfoWrap(netInfoWrap);
        Log.info("AssistantPresenter", "使用网络预装方案版本");
        return netInfoWrap;
    }

    /**
     * 展示信息，加载图标
     */
    void bindModel(SupportDataModel supportDataModel) {
        attachedView.hideLoading();
        AssistantView view = getView();
        if (view == null) {
            return;
        }
        view.showItem(supportDataModel);

        NetInfoBean netInfoBean = null;
        // Any exception while reaching the bean, such as a null wrap stored by the fallback in
        // chooseInfo, leaves netInfoBean null. The method then ends after showItem.
        try {
            netInfoBean = supportDataModel.getNetInfoWrap().getMNetInfoBean();
        } catch (Exception ignored) {
        }
        if (netInfoBean == null) {
            return;
        }
        String iconUrl = netInfoBean.getIconUrl();
        if (EmptyUtils.isEmpty(iconUrl)) {
            return;
        }
        // The icon file is keyed by brand and version, so each version has its own cached icon.
        File iconFile = FileUtils.getIconFile(GlobalConfig.brandName,
                netInfoBean.getVersion());
        loadIcon(iconFile, iconUrl, supportDataModel.getNetInfoWrap());
    }

    private void loadIcon(File iconFile, String iconUrl, NetInfoWrap netInfoWrap) {
        // An icon already on disk is shown without a download.
        if (iconFile != null && iconFile.exists() && iconFile.isFile()) {
            showIcon(iconFile.getAbsolutePath());
            return;
        }
        // canDownloadAppIcon returns true only once per wrap, so calling bindModel again on the
        // same wrap starts no second download.
        if (netInfoWrap.canDownloadAppIcon()) {
            downloadIcon(iconFile, iconUrl);
        }
    }

    private void downloadIcon(File iconFile, String iconUrl) {
        DownloadListener downloadListener = new IconDownloadListener(this);
        FileDownloader.download(iconUrl, iconFile.getPath(), false, "", downloadListener);
    }

    void showIcon(String iconFilePath) {
        AssistantView view = getView();
        if (view == null) {
            return;
        }
        view.showMessage(iconFilePath);
    }


    /**
     * 根据操作状态，发起动作
     */
    @Override
    public void submit() {
        // Only JUST_OPEN, USE_REMOTE and USE_LOCAL act. INSTALLING, DOWNLOADING and any other
        // state fall to default, so clicks during a download or an install do nothing.
        switch (model.getState()) {
            case JUST_OPEN:
                runLocalApp();
                break;
            case USE_REMOTE:
                prepareRemoteInstall();
                break;
            case USE_LOCAL:
                runInstalledExe();
                break;
            default:
                break;
        }
    }

    private void prepareRemoteInstall() {
        // CachedVersionSubscriber runs on the io scheduler. There is no observeOn, so
        // CheckResultConsumer and CheckErrorConsumer also run on that io thread.
        Observable.create(new CachedVersionSubscriber(this))
                .subscribeOn(Schedulers.io())
                .subscribe(new CheckResultConsumer(this), new CheckErrorConsumer(this));
    }

    @Override
    public OpEnum getOpEnum() {
        if (model == null) {
            return null;
        }
        return model.getState();
    }

    final void runInstalledExe() {
        // Requires chooseInfo to have stored a wrap whose mInstallExe is set.
        File installExe = model.getNetInfoWrap().getMInstallExe();
        String absoluteFilePath = installExe.getAbsolutePath();
        Log.info("AssistantPresenter", "syncExecute file:" + absoluteFilePath);
        installExe(absoluteFilePath);
    }

    private void installExe(final String exeFile) {
        // INSTALLING is set and pushed to the view before the exe starts, so submit ignores
        // further clicks while it runs.
        model.setState(OpEnum.INSTALLING);
        notifyView();

        // Records the path as the wrap's install file, so a verified download becomes the file
        // runInstalledExe would use.
        model.getNetInfoWrap().setMInstallExe(new File(exeFile));
        // The exe runs on the io scheduler through SyncExecuteRunnable, off the caller's thread.
        Schedulers.io().scheduleDirect(new SyncExecuteRunnable(this, exeFile));
    }

    final void scheduleUpdate() {
        runInBackground(new InstallErrorRunnable(this));
        notifyView();
    }

    final void checkLocalInfo() {
        Observable<LocalInfo> localInfoObservable = getLocalInfo();
        // No scheduler is given, so LocalInfoConsumer runs on the thread the local source emits
        // on.
        localInfoObservable.subscribe(new LocalInfoConsumer(this));
    }

    private void runLocalApp() {
        // observeOn moves LocalAppRunner's process check and launch to the io scheduler. Errors
        // are only logged by ErrorLogger2.
        getLocalInfo()
                .observeOn(Schedulers.io())
                .subscribe(new LocalAppRunner(this),
                        new ErrorLogger2(this));
    }

    final void startDownload() {
        // DOWNLOADING blocks submit until onDownloadFailed sets USE_REMOTE again or verifyDownload
        // moves to INSTALLING.
        model.setState(OpEnum.DOWNLOADING);
        NetInfoBean netInfoBean = model.getNetInfoWrap().getMNetInfoBean();
        File destFile = FileUtils.getDownloadFile(GlobalConfig.brandName,
                netInfoBean.getVersion());
        DownloadListener downloadListener = new ModelDownloadListener(this, netInfoBean);
        // breakpoint is true outside the test environment, as reported by VersionUtils.isTestEnv.
        boolean breakpoint = !VersionUtils.isTestEnv();
        FileDownloader.download(model.getNetInfoWrap().getMNetInfoBean().getUrl(), destFile.getPath(), breakpoint,
                netInfoBean.getMd5(), downloadListener);
        notifyView();
    }

    final void onDownloadStart(String downloadId) {
        AssistantView view = getView();
        if (view != null) {
            view.showEmpty();
            // Resets the bar to 0 of 1 until onProgress delivers real sizes.
            view.updateProgress(0L, 1L);
        }
    }

    void onDownloadFailed(File needDelFile) {
        // Deletes the bad file and its directory if that is left empty, then returns to USE_REMOTE
        // so submit can start a fresh download.
        deleteFile(needDelFile);
        model.setState(OpEnum.USE_REMOTE);
        notifyView();
        showToast("下载失败，请重新尝试下载安装");
    }

    final void showToast(String msg) {
        AssistantView view = getView();
        if (view != null) {
            view.showError(msg);
        }
    }

    final void notifyView() {
        AssistantView view = getView();
        if (view == null) {
            return;
        }

        // The view is captured now, and ModelLoadRunnable runs later on the shared executor from
        // ThreadConfig.
        Runnable runnable = new ModelLoadRunnable(this, view);
        runInBackground(runnable);
    }

    private void runInBackground(Runnable runnable) {
        ThreadConfig.getExecutor().execute(runnable);
    }

    private void saveRecord() {
        // Writes the bean as UTF-8 JSON to a per-version record file. Each exception is printed
        // and swallowed, and the stream is closed in finally whether or not the write worked.
        NetInfoBean netInfoBean = model.getNetInfoWrap().getMNetInfoBean();
        File recodeFile = FileUtils.getRecordFile(GlobalConfig.brandName,
                netInfoBean.getVersion());
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(recodeFile);
            String json = JsonUtils.toJson(netInfoBean);
            fos.write(json.getBytes("UTF-8"));
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeQuietly(fos);
        }
    }

    void verifyDownload(String downloadFile, String md5) {
        File targetFile = new File(downloadFile);
        // Only a matching md5 leads to saving the record and then installing. A mismatch deletes
        // the file and resets the state through onDownloadFailed.
        boolean checked = FileUtils.checkMd5(targetFile, md5);
        if (checked) {
            saveRecord();
            installExe(downloadFile);
        } else {
            onDownloadFailed(targetFile);
        }
    }

    private void deleteFile(File targetFile) {
        if (targetFile == null) {
            return;
        }
        // The parent is read before deleting so it can be handed to deleteEmptyDir once the file
        // is gone.
        File parentFile = targetFile.getParentFile();
        targetFile.delete();
        FileUtils.deleteEmptyDir(parentFile);
    }

    void onProgress(long downloadSize, long totalSize) {
        AssistantView view = getView();
        if (view != null) {
            view.updateProgress(downloadSize, totalSize);
        }
    }

    private Observable<NetInfoWrap> getSafeInfo() {
        return SafeVersionRepository.observeSafeVersion();
    }

    private Observable<LocalInfo> getLocalInfo() {
        Log.error("AssistantPresenter", "getLocalInfoObservable===== ");
        return LocalVersionRepository.observeLocalVersion();
    }

    private Observable<NetInfoWrap> getNetInfo() {
        return UpdateInfoProvider.checkLastVersion();
    }
}
