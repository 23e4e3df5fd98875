package unnamed;

import com.sankuai.win.usercenter.QrCodeShowDialog;

/**
 * The user centre: shows the manager and waiter QR codes on the main window.
 */
public class QrCodeUserCenter implements UserCenterModule {
    @Override
    public void open() {
        new QrCodeShowDialog(ContextHolder.getApplication()).show();
    }
}
