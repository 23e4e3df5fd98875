/*
 * Shows the loading state, then fetches QR code URLs on the IO scheduler. The result is delivered
 * on the UI scheduler to a QrCodeSubscriber bound to this presenter.
 */
package unnamed;

import com.sankuai.ng.business.common.linkageupgrade.LinkageUpgradeManager;

import io.reactivex.schedulers.Schedulers;

public class QrCodePresenterImpl extends BasePresenter<QrCodeView> implements QrCodePresenter {

    @Override
    public void loadQrCode() {
        getView().showLoading();
        LinkageUpgradeManager.getInstance().getQrCodeUrl().subscribeOn(Schedulers.io())
            .observeOn(ThreadConfig.getUiScheduler()).subscribe(new QrCodeSubscriber(this));
    }

}
