/*
 * Screen at router path /pos/main that shows one app's network version info and drives its
 * download or install through an AssistantPresenter. onViewCreated looks up every view and then
 * installs a gradient progress drawable as the action button's border. Each SupportDataModel
 * pushed through showItem updates the status line, title, version line, description and action
 * button in that order. updateProgress fills the drawable on a 0 to 10000 scale. The action button
 * calls presenter.submit, and the close button either exits at once or opens a CloseDialog during
 * a download.
 */
package com.sankuai.win.assistant.fragment;

import android.support.annotation.NonNull;
import android.view.View;

import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.win.assistant.dialog.CloseDialog;
import com.sankuai.win.assistant.model.OpEnum;
import com.sankuai.win.assistant.repository.bean.NetInfoBean;
import com.sankuai.win.common.RootActivity;
import com.sankuai.win.common.mvp.BaseMvpFragment;

import unnamed.AssistantOperator;
import unnamed.AssistantPresenter;
import unnamed.AssistantView;
import unnamed.ReaderArg;
import unnamed.ColorPalette;
import unnamed.EmptyUtils;
import unnamed.ExitEventProcess;
import unnamed.FormatUtils;
import unnamed.GradientProgressDrawable;
import unnamed.Layout;
import unnamed.Log;
import unnamed.MessageCodes;
import unnamed.SupportDataModel;
import unnamed.SystemHooks;
import unnamed.TextContainer;
import unnamed.TextStateButton;
import unnamed.VersionUtils;

@RootActivity
@RouterUri(path = "/pos/main")
public class AssistantFragment extends BaseMvpFragment<AssistantOperator> implements AssistantView {
    private TextStateButton actionButton;
    private Layout fileView;
    private Layout loadingView;
    private Layout fileNameView;
    private TextContainer statusText;
    private TextContainer titleText;
    private TextContainer versionText;
    private TextContainer descText;

    /**
     * Created in initProgressBar and kept so updateProgress can change its fill; it is null before
     * onViewCreated.
     */
    private GradientProgressDrawable progressBar = null;

    @Override
    @NonNull
    public String getLayoutPath() {
        return "/assistant_fragment.ui";
    }

    @Override
    public void onCreate(ReaderArg savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        SystemHooks.isWindows();

        // All views must be found before initProgressBar, which reads actionButton.
        fileView = viewFinder.findLayout(MessageCodes.fileViewId);
        loadingView = viewFinder.findLayout(MessageCodes.loadingViewId);
        actionButton = viewFinder.findTextButton(MessageCodes.actionButtonId);
        statusText = viewFinder.findTextContainer(MessageCodes.statusTextId);
        fileNameView = viewFinder.findLayout(MessageCodes.fileNameViewId);
        titleText = viewFinder.findTextContainer(MessageCodes.titleTextId);
        versionText = viewFinder.findTextContainer(MessageCodes.versionTextId);
        descText = viewFinder.findTextContainer(MessageCodes.descTextId);
        initProgressBar();
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.INVISIBLE);
        showToast("获取网络信息中...");
    }

    @Override
    public void showItem(SupportDataModel data) {
        updateViews(data);
    }

    @Override
    public void hideLoading() {
        hideProgress("");
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateProgress(long downloadSize, long totalSize) {
        // Progress is scaled to 0..10000, the range whose top createProgressPainter uses as full;
        // multiplying in long before the cast avoids int overflow on large sizes, e.g. 3 MB of 4
        // MB gives 3145728 * 10000 / 4194304 = 7500.
        int progress = (int) (downloadSize * 10000 / totalSize);
        progressBar.setProgress(progress);
        viewFinder.refresh();
    }

    private void updateViews(SupportDataModel dataWrap) {
        updateStatus(dataWrap);
        updateTitle(dataWrap);
        updateVersion(dataWrap);
        updateDesc(dataWrap);
        removeItem(dataWrap);
    }

    @Override
    public void removeItem(SupportDataModel dataWrap) {
        // Button text follows the model state; states not listed leave the current text as it is.
        switch (dataWrap.getState()) {
            case INSTALLING:
                actionButton.setText("安装中...");
                break;
            case JUST_OPEN:
                actionButton.setText("打开");
                break;
            case USE_LOCAL:
            case USE_REMOTE:
                // Both sources show install when no local version exists and update otherwise.
                String btnTxt = dataWrap.getLocalVersion() == null ? "安装" : "更新";
                actionButton.setText(btnTxt);
                break;
            case DOWNLOADING:
                actionButton.setText("下载中...");
                break;
            default:
                break;
        }
        // Whatever the state, the button is disabled whenever no network info is present.
        boolean enable = !VersionUtils.isEmptyInfo(dataWrap.getNetInfoWrap());
        actionButton.setEnabled(enable);
    }

    @Override
    public void showMessage(String filename) {
        // The null check covers calls made before onViewCreated has found this view.
        if (fileNameView != null) {
            fileNameView.setImage(filename);
            fileNameView.repaint();
        }
    }

    @Override
    public void showError(String errMsg) {
        getContext().showToast(errMsg);
    }

    private void updateDesc(SupportDataModel dataWrap) {
        if (VersionUtils.isEmptyInfo(dataWrap.getNetInfoWrap())) {
            descText.setText("暂无简介");
            return;
        }
        NetInfoBean data = dataWrap.getNetInfoWrap().getMNetInfoBean();
        String desc = data.getDesc();
        // The placeholder is also used when the local version is higher, so the remote description
        // is never shown for an older remote build.
        desc = dataWrap.isLocalVersionHigher() || EmptyUtils.isEmpty(desc) ? "暂无简介" : desc;
        descText.setText(desc);
    }

    private void updateVersion(SupportDataModel dataWrap) {
        String version = "";
        if (VersionUtils.isEmptyInfo(dataWrap.getNetInfoWrap())) {
            versionText.setText(version);
            return;
        }
        NetInfoBean data = dataWrap.getNetInfoWrap().getMNetInfoBean();
        // With a higher local version only that version is shown; otherwise the remote version,
        // size and publish time are shown.
        if (dataWrap.isLocalVersionHigher()) {
            version = String.format("版本 %s", dataWrap.getLocalVersion());
        } else {
            String sizeStr = data.getSize();
            // A size already ending in MB is used as given; any other value is parsed as a byte
            // count and formatted, e.g. 1048576 goes through FormatUtils.formatSize.
            if (!sizeStr.endsWith("MB")) {
                try {
                    sizeStr = FormatUtils.formatSize(Long.valueOf(sizeStr));
                } catch (Exception e) {
                    // keep the raw size text when it is not a number
                }
            }
            version = String.format("版本 %s  |  大小 %s  |  发布日期 %s", data.getVersion(), sizeStr, data.getTime());
        }
        versionText.setText(version);
    }

    private void updateTitle(SupportDataModel dataWrap) {
        String title = "";
        // Without network info a fixed sample title is shown instead of the remote name.
        if (VersionUtils.isEmptyInfo(dataWrap.getNetInfoWrap())) {
            title = "示例应用";
        } else {
            title = dataWrap.getNetInfoWrap().getMNetInfoBean().getName();
        }
        titleText.setText(title);
    }

    private void updateStatus(SupportDataModel dataWrap) {
        // The status line is hidden when the fetch succeeded; on failure the longer message, which
        // also offers the stable build, appears only when some network info is present.
        if (dataWrap.isFetchNetInfo()) {
            statusText.setVisibility(View.GONE);
        } else {
            if (VersionUtils.isEmptyInfo(dataWrap.getNetInfoWrap())) {
                statusText.setText("获取信息失败，设置网络后可下载最新版本。");
            } else {
                statusText.setText("获取信息失败，设置网络后可下载最新版本，您也可以安装稳定版。");
            }
            statusText.setVisibility(View.VISIBLE);
        }
    }

    private void initProgressBar() {
        // Must run after actionButton is looked up in onViewCreated. updateProgress redraws the
        // button because this drawable is its background.
        progressBar = createProgressPainter();
        actionButton.setNormalBorder(progressBar);
    }

    @Override
    public void showEmpty() {
        actionButton.setText("下载中...");
    }

    private GradientProgressDrawable createProgressPainter() {
        GradientProgressDrawable progressPainter = new GradientProgressDrawable();
        // Start and end use the same palette color, so the fill is one solid color; index 1 gives
        // the border.
        progressPainter.setStartColor(getResourceHelper().getColor(4));
        progressPainter.setEndColor(getResourceHelper().getColor(4));
        progressPainter.setBorderColor(getResourceHelper().getColor(1));
        progressPainter.setBorderWidth(ColorPalette.borderWidth);
        progressPainter.setArcWidth(ColorPalette.arcWidth);
        progressPainter.setArcHeight(ColorPalette.arcHeight);
        progressPainter.setEmptyColor(ColorPalette.defaultProgress);
        // The drawable starts full at 10000, the top of the range updateProgress writes.
        progressPainter.setProgress(10000);
        return progressPainter;
    }

    @Override
    public void onClick(int resId) {
        super.onClick(resId);
        AssistantOperator presenter = getPresenter();
        if (resId == MessageCodes.actionButtonId) {

            // Without a presenter the click is logged and an error toast asks for a restart
            // instead of submitting.
            if (presenter == null) {
                Log.warn("AssistantFragment", "onClick err: presenter is null");
                showError("程序发生错误，请重启程序。");
                return;
            }

            presenter.submit();

        } else if (resId == MessageCodes.closeButtonId) {

            // Exits at once unless a download is running. During a download, a CloseDialog is
            // shown instead, which asks before exiting.
            if (presenter == null || presenter.getOpEnum() != OpEnum.DOWNLOADING) {
                showExitToast();
            } else {
                // The dialog gets this fragment's context before it is shown.
                CloseDialog dialogRef = new CloseDialog();
                dialogRef.attachContext(getContext());

                dialogRef.show();
            }
        }
    }

    protected void showExitToast() {
        ExitEventProcess.exit(getContext(), "用户点击退出", false);
    }

    @Override
    public void refreshDialog() {
        super.refreshDialog();
    }

    @Override
    public AssistantOperator createPresenter() {
        return new AssistantPresenter();
    }
}
