// Stands in for the local server's login transfer object: the download QR code URLs of the manager and waiter apps.
package com.sankuai.sjst.rms.ls.login.to;

public class AppQRCodeUrl {
    private String manageQRCodeUrl;
    private String waiterQRCodeUrl;

    public String getManageQRCodeUrl() {
        return manageQRCodeUrl;
    }

    public String getWaiterQRCodeUrl() {
        return waiterQRCodeUrl;
    }
}
