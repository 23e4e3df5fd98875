/*
 * Receives the QR code URL result for QrCodePresenterImpl and drives its view. Loading is hidden
 * first, then either the codes or the error state are shown, each followed by a page-exposure
 * trace with a fixed id pair.
 */
package unnamed;

import com.sankuai.sjst.rms.ls.login.to.AppQRCodeUrl;

import io.reactivex.disposables.Disposable;

class QrCodeSubscriber extends AbstractResponseObserver {
    final QrCodePresenterImpl presenter;

    QrCodeSubscriber(QrCodePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registers the subscription with the presenter's disposables.
        presenter.addDisposable(d);
    }

    public void onQrCodeLoaded(AppQRCodeUrl codeUrl) {
        presenter.getView().hideLoading();
        // Treated as a failure only when the result is empty or both URLs are empty; one URL is
        // enough to show the codes.
        if (EmptyUtils.isEmpty(codeUrl) || (StringUtils.isEmpty(codeUrl.getManageQRCodeUrl()) && StringUtils.isEmpty(codeUrl.getWaiterQRCodeUrl()))) {
            Log.error("QrCodeShowPresenter", "codeUrl is null");
            presenter.getView().showError();
            PageTrace.pageExposure(this, "b_eco_2n5g9igg_mv", "c_l5z6pg7t");
            return;
        }
        Log.monitor("QrCodeShowPresenter", "示例管家二维码url：" + codeUrl.getManageQRCodeUrl());
        Log.monitor("QrCodeShowPresenter", "示例点餐助手二维码url：" + codeUrl.getWaiterQRCodeUrl());
        presenter.getView().showQrCode(codeUrl);
        PageTrace.pageExposure(this, "b_eco_9icculim_mv", "c_l5z6pg7t");
    }

    @Override
    public void onApiException(ApiException ex) {
        presenter.getView().hideLoading();
        presenter.getView().showError();
        PageTrace.pageExposure(this, "b_eco_2n5g9igg_mv", "c_l5z6pg7t");
        Log.error("QrCodeShowPresenter", "二维码加载失败", ex);
    }

    @Override
    public void onNext(Object o) {
        // A value of any other type fails the cast with ClassCastException.
        onQrCodeLoaded((AppQRCodeUrl)o);
    }
}
