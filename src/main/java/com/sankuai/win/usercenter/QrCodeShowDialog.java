/*
 * Dialog that shows two QR code images, one for manage and one for waiter, loaded through a
 * presenter. Each resume records a page event, looks up the two image views, then asks the
 * presenter to load. Results arrive through showQrCode, which fills the images from their URLs, or
 * through showError. Both swap the error and content layouts and end the loading state. The close
 * and refresh buttons dismiss the dialog or load the codes again.
 */
package com.sankuai.win.usercenter;

import android.support.annotation.NonNull;
import android.view.View;

import com.sankuai.sjst.rms.ls.login.to.AppQRCodeUrl;
import com.sankuai.win.common.mvp.BaseMvpFragment;

import unnamed.BaseApplication;
import unnamed.ImageButton;
import unnamed.ImageLoader;
import unnamed.MessageCodes;
import unnamed.PageTrace;
import unnamed.QrCodePresenter;
import unnamed.QrCodePresenterImpl;
import unnamed.QrCodeView;
import unnamed.RouteContext;
import unnamed.ViewObject;

public class QrCodeShowDialog extends BaseMvpFragment<QrCodePresenter> implements QrCodeView {

    private ImageButton manageQrCodeView;
    private ImageButton waiterQrCodeView;

    public QrCodeShowDialog(RouteContext context) {
        // The route context must be a BaseApplication, or the cast throws ClassCastException.
        attachContext(((BaseApplication) context).getContext());
    }

    public QrCodePresenter createPresenter() {
        return new QrCodePresenterImpl();
    }

    @NonNull
    @Override
    public String getLayoutPath() {
        return "/download_dialog_layout.ui";
    }

    public void applyDefaults() {
        super.setDialogFlags(false, false);
    }

    @Override
    public QrCodePresenter getPresenter() {
        // The presenter made with the view, which is attached to this dialog.
        return super.getPresenter();
    }

    public void dismissDialog() {
        dismiss();
    }

    /**
     * 刷新二维码
     */
    public void refreshQrCode() {
        getPresenter().loadQrCode();
    }

    @Override
    public void onClick(ViewObject vo) {
        super.onClick(vo);
        int id = vo.getId();
        // Ids other than close and refresh get only the inherited handling.
        if (id == MessageCodes.closeButton) {
            // 关闭
            dismissDialog();
        } else if (id == MessageCodes.refreshButton) {
            refreshQrCode();
        }
    }

    private void bindViews() {
        manageQrCodeView = viewFinder.findImageView(MessageCodes.manageQrCodeImage);
        waiterQrCodeView = viewFinder.findImageView(MessageCodes.waiterQrCodeImage);
    }

    @Override
    public void onResume() {
        PageTrace.pageEvent(this, "c_l5z6pg7t");
        super.onResume();
        // Views are looked up before loading so that showQrCode has image targets to fill.
        bindViews();
        getPresenter().loadQrCode();
    }

    @Override
    public void showQrCode(AppQRCodeUrl codeUrl) {
        // Hides the error and shows the content before the images load; showError below does the
        // reverse.
        viewFinder.setVisibility(MessageCodes.errorLayout, View.GONE);
        viewFinder.setVisibility(MessageCodes.contentLayout, View.VISIBLE);
        ImageLoader.getInstance(getContext()).load(codeUrl.getManageQRCodeUrl()).into(manageQrCodeView);
        ImageLoader.getInstance(getContext()).load(codeUrl.getWaiterQRCodeUrl()).into(waiterQrCodeView);
        hideLoading();
    }

    @Override
    public void showError() {
        viewFinder.setVisibility(MessageCodes.errorLayout, View.VISIBLE);
        viewFinder.setVisibility(MessageCodes.contentLayout, View.GONE);
        hideLoading();
    }
}
