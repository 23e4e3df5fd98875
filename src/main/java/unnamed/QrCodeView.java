/*
 * View contract for showing fetched QR code URLs or a load error.
 */
package unnamed;

import com.sankuai.sjst.rms.ls.login.to.AppQRCodeUrl;

public interface QrCodeView extends BaseView, HasPresenter<QrCodePresenter> {
    
    void showQrCode(AppQRCodeUrl codeUrl);
    
    void showError();
}
