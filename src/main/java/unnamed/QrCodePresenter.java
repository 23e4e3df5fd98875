/*
 * Presenter contract for a view that loads and shows QR code links.
 */
package unnamed;

public interface QrCodePresenter extends Callback<QrCodeView> {
    
    void loadQrCode();
}
