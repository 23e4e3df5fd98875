/*
 * Reacts to a Wi-Fi state change by posting a WifiStateRunnable to the title bar's handler, so the
 * bar is updated from that handler's queue and not inside this call.
 */
package unnamed;

import com.sankuai.win.titlebarView.NewTitleBarView;
import com.sankuai.win.wifi.WifiEnum;

public class WifiStateListener implements WifiStateListener2 {

    final NewTitleBarView titleBarView;

    public WifiStateListener(NewTitleBarView titleBarView) {
        this.titleBarView = titleBarView;
    }

    @Override
    public void onWifiStateChanged(WifiEnum state) {
        titleBarView.getHandler().postTask(new WifiStateRunnable(this, state));
    }


}
